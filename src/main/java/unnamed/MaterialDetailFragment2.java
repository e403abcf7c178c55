/*
 * Detail page for one theme makeup category. onCreate reads the MaterialDetailExtra argument.
 * onViewCreated binds the views and builds a card-style pager of the category's concrete makeups
 * with a dot indicator, then loadCategory fetches the category and refreshView fills everything
 * in. The download button either starts a category download or, once the download has finished,
 * hands the selected concrete to the caller or opens the selfie camera. An EventBus subscriber,
 * registered in onCreateView and removed in onDestroy, re-syncs the button on refresh and
 * category-change events. hasAnimated and the category's finish-animation state keep the finished
 * animation from replaying.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lancewu.graceviewpager.GraceViewPager;
import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupcore.modular.extra.MaterialDetailExtra;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupmaterialcenter.center.MaterialCenterActivity;
import com.landafen.makeupmaterialcenter.widget.DownLoadCombineLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialDetailFragment2 extends BaseFragment {
    public static final String TAG = LogTagBuilder.build(MaterialDetailFragment2.class, new StringBuilder("Debug_"));

    public MaterialDetailExtra materialExtra;

    /**
     * Copied from the extra's visible flag. It picks which concrete list the pager shows and which
     * list a click on a finished category indexes into.
     */
    public boolean isCameraMode;

    public ImageView logoView;
    public TextView categoryNameView;
    public TextView descriptionView;
    public TextView concreteNameView;
    public DownLoadCombineLayout downloadLayout;
    public GraceViewPager viewPager;

    public CircleNavigator circleNavigator;

    public ThemeMakeupCategory themeCategory;
    public ThemeConcreteAdapter adapter;
    /**
     * The adapter holds this same list by reference, so loadCategory refills it in place rather
     * than replacing it.
     */
    public ArrayList<ThemeMakeupConcrete> concreteList = new ArrayList<>();

    public EventSubscriber eventSubscriber = new EventSubscriber();
    /**
     * Becomes true once the finish animation has played for this fragment. It is preset when the
     * category is already in state 3, so updateDownloadState will not play the animation again.
     */
    public boolean hasAnimated = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing arguments fall back to a default extra, so later reads of its fields need no
            // null check.
            materialExtra = bundle.getParcelable("MaterialDetailExtra");
        }
        if (materialExtra == null) {
            materialExtra = new MaterialDetailExtra();
        }

        isCameraMode = materialExtra.visible;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard is needed because onCreateView can run again for the same fragment while the
        // subscriber stays registered until onDestroy. Registering twice would make EventBus
        // throw.
        if (!EventBus.getDefault().isRegistered(eventSubscriber)) {
            EventBus.getDefault().register(eventSubscriber);
        }

        return inflater.inflate(R.layout.material_detail_fragment2,
                container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        logoView = (ImageView) view.findViewById(R.id.material_detail_logo_iv);
        categoryNameView = (TextView) view.findViewById(R.id.material_detail_category_name_tv);
        descriptionView = (TextView) view.findViewById(R.id.material_detail_description_tv);
        concreteNameView = (TextView) view.findViewById(R.id.material_detail_concrete_name_tv);
        downloadLayout = (DownLoadCombineLayout) view.findViewById(R.id.material_download_inside_dlcl);
        downloadLayout.setOnClickListener(downloadClickListener);

        viewPager = (GraceViewPager) view.findViewById(R.id.material_detail_vp);
        // The adapter is built over the still-empty concreteList. loadCategory fills the list
        // later, and refreshView notifies the adapter.
        adapter = new ThemeConcreteAdapter(concreteList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.setPageTransformer(false, new CardPageTransformer(adapter));

        MagicIndicator indicator = (MagicIndicator) view.findViewById(R.id.material_detail_circle_indicator);
        circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setFollowTouch(false);
        // dp values are converted to pixels here, so the dots keep the same size and 13dp spacing
        // on every screen density.
        int radius = DensityUtils.dpToPx(3f);
        circleNavigator.setRadius(radius);
        circleNavigator.setStrokeWidth(0);
        circleNavigator.setCircleSpacing(DensityUtils.dpToPx(13f));
        circleNavigator.setSelectedCircleColor(Color.BLACK);
        circleNavigator.setNormalCircleColor(getResources().getColor(R.color.color_8b8b8b_30));
        indicator.setNavigator(circleNavigator);
        viewPager.addOnPageChangeListener(new IndicatorPageListener(indicator));

        // Order matters: loadCategory must set themeCategory and concreteList before refreshView
        // reads them. If no category is found, it finishes the activity and refreshView returns
        // early.
        loadCategory();
        refreshView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(eventSubscriber);
    }

    public final void loadCategory() {
        long categoryID = materialExtra.materialId;
        // The extra's materialId is used as the category id. A null result means there is nothing
        // valid to show.
        themeCategory = CategoryManager.Holder.INSTANCE.getValidCategory(categoryID);
        if (themeCategory == null) {
            XLog.info(TAG, "loadCategory()...mThemeMakeupCategory = null");
            getActivity().finish();
            return;
        }

        // Starting in state 3 counts as already animated, so this fragment will not play the
        // finish animation.
        hasAnimated = themeCategory.getFinishAnimState() == 3;
        concreteList.clear();
        concreteList.addAll(themeCategory.getConcreteList(isCameraMode));
    }

    public final void refreshView() {
        if (themeCategory == null) {
            return;
        }

        Glide.with(logoView).load(themeCategory.getLogo()).into(logoView);
        categoryNameView.setText(themeCategory.getName());
        descriptionView.setText(themeCategory.getDescription());

        // Force every page to be rebuilt while the adapter notifies its observers
        adapter.forceRefresh = true;
        adapter.notifyDataSetChanged();
        adapter.forceRefresh = false;
        // Going back to page 0 keeps the name label and the download target on the first concrete
        // after the data changes.
        viewPager.setCurrentItem(0);

        int concreteCount = concreteList.size();
        // With zero or one concrete the dots are hidden. For example, three concretes show three
        // dots.
        if (concreteCount <= 1) {
            circleNavigator.setVisibility(View.GONE);
        } else {
            circleNavigator.setVisibility(View.VISIBLE);
            circleNavigator.setCircleCount(concreteCount);
            circleNavigator.notifyDataSetChanged();
        }

        if (!MakeupUtils2.isNullOrEmpty(concreteList)) {
            // The empty check above guarantees that get(currentItem) has an element to return.
            int currentItem = viewPager.getCurrentItem();
            ThemeMakeupConcrete concrete = concreteList.get(currentItem);
            concreteNameView.setText(concrete.getName());
        }

        updateDownloadState();
    }

    public View.OnClickListener downloadClickListener = v -> {
        if (BaseActivity.isFastClick(300)) {
            return;
        }

        if (v.getId() != R.id.material_download_inside_dlcl) {
            return;
        }

        // In INIT, a click starts a download if the device is online. In FINISH, it opens the
        // concrete on the current page. Any other state, such as DOWNLOADING, ignores the click.
        if (themeCategory.getDownloadState() == DownloadState.INIT) {
            if (!NetworkUtils.isNetworkConnected(App.instance)) {
                ToastHelper.show(R.string.material_download_disconnect);
            } else {
                List<ThemeMakeupConcrete> concretes = themeCategory.getConcreteList();
                for (ThemeMakeupConcrete concrete : concretes) {
                    concrete.getMaxVersion();
                    concrete.getMinVersion();
                }

                // The button switches to DOWNLOADING at once, before the task reports any
                // progress.
                downloadLayout.setDownloadState(DownloadState.DOWNLOADING);
                CategoryDownloadTask downloadTask = new CategoryDownloadTask(themeCategory);
                downloadTask.listener = new ToastApplyCallback();
                downloadTask.start();
                downloadTask.listener = null;
                themeCategory.setFinishAnimState(0);
                MiscUtils.trackEvent(materialExtra.position, themeCategory.getCategoryId());
            }
        } else if (themeCategory.getDownloadState() == DownloadState.FINISH) {
            // This uses the same camera-mode list as the pager, so the pager index selects the
            // concrete the user is looking at.
            List<ThemeMakeupConcrete> concretes = themeCategory.getConcreteList(isCameraMode);
            if (MakeupUtils2.isNullOrEmpty(concretes)) {
                return;
            }

            int position = viewPager.getCurrentItem();
            ThemeMakeupConcrete concrete = concretes.get(position);
            long categoryId = concrete.getCategoryId();
            String concreteId = concrete.getMakeupId();
            MakeupStatistics.onConcreteSelected(concreteId);
            // The extra's downloaded flag decides the path. Either the category and makeup ids go
            // back to the calling activity as its result, or they are passed on to the selfie
            // camera.
            if (materialExtra.downloaded) {
                MaterialCenterActivity.setResultAndFinish(getActivity(), categoryId, concreteId);
            } else {
                CameraExtra cameraExtra = new CameraExtra();
                cameraExtra.cameraMode = 7;
                // The category id and makeup id travel in themeMakeup's updateTime and themeName
                // fields.
                cameraExtra.themeMakeup.updateTime = categoryId;
                cameraExtra.themeMakeup.themeName = concreteId;
                SelfieModuleRouter.startSelfieCamera(getActivity(), cameraExtra);
                Logger4.log(1, "入口", "其他");
            }
        }
    };

    public final void updateDownloadState() {
        // Maps the category's download state onto the button. In FINISH, state 1 always plays the
        // finish animation, while states 2 and 3 play it only if hasAnimated is false. Every play
        // sets hasAnimated and moves the category to state 2, which prevents a repeat.
        switch (themeCategory.getDownloadState()) {
            case INIT:
                downloadLayout.setDownloadState(DownloadState.INIT);
                break;
            case DOWNLOADING:
                // Shows the category's current progress on the button while the download runs.
                downloadLayout.setStateLoading(themeCategory.getProgress());
                break;
            case FINISH:
                int finishAnimState = themeCategory.getFinishAnimState();
                if (finishAnimState == 1) {
                    // 判断mFinishAnimState是为了避免重复执行动画
                    hasAnimated = true;
                    themeCategory.setFinishAnimState(2);
                    downloadLayout.setStateFinished(themeCategory);
                } else if (finishAnimState == 2) {
                    if (hasAnimated) {
                        return;
                    }
                    hasAnimated = true;
                    themeCategory.setFinishAnimState(2);
                    downloadLayout.setStateFinished(themeCategory);
                } else if (finishAnimState == 3) {
                    if (!hasAnimated) {
                        hasAnimated = true;
                        themeCategory.setFinishAnimState(2);
                        downloadLayout.setStateFinished(themeCategory);
                    }
                }

                downloadLayout.setDownloadState(DownloadState.FINISH);
                break;
            default:
                break;
        }
    }

    /**
     * Pager adapter over concreteList. Each page loads its concrete's cover with Glide, and the
     * page's round progress bar is handed to ProgressImageListener.
     */
    public final class ThemeConcreteAdapter extends BasePagerAdapter<ThemeMakeupConcrete> {

        public ThemeConcreteAdapter(List<ThemeMakeupConcrete> list) {
            super(list);
        }

        @Override
        public final void bindView(View contentView, ThemeMakeupConcrete concrete) {
            ImageView displayIV = (ImageView) contentView.findViewById(R.id.iv_material_download_inside_display);
            RoundProgressBar progressBar = (RoundProgressBar) contentView.findViewById(R.id.pb_item_material_download_inside_image);
            Glide.with(displayIV).load(concrete.getCover()).listener(new ProgressImageListener(progressBar)).into(displayIV);
        }
    }

    /**
     * Card effect for the pager: the centred page is full size, while its neighbours shrink toward
     * 0.66 and drop by up to 20dp. While a page is within half a page of centre, the name label
     * slides and fades along with it.
     */
    public final class CardPageTransformer extends BaseTweener {

        public final float baseTranslationY;


        public CardPageTransformer(BasePagerAdapter adapter) {
            super(adapter, 1);
            baseTranslationY = DensityUtils.dpToPx(20f);
        }

        @Override
        public final void transformPage(View view, float offset) {
            int pagerHeight = viewPager.getMeasuredHeight();
            int paddingTop = viewPager.getPaddingTop();
            int paddingBottom = viewPager.getPaddingBottom();
            int pagerWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();

            // The pivot Y sits at the middle of the pager's content height, so scaling keeps each
            // card vertically centred.
            view.setPivotY((pagerHeight - paddingTop - paddingBottom) / 2f);

            // Pages more than one page away are held at minimum scale and full drop, pivoting on
            // the edge nearer the centre.
            if (!(offset >= -1f && offset <= 1f)) {
                view.setScaleX(0.66f);
                view.setScaleY(0.66f);
                view.setPivotX(offset < 0f ? pagerWidth : 0);
                view.setTranslationY(baseTranslationY);
                return;
            }

            // Scale runs linearly from 1.0 at offset 0 to 0.66 at offset ±1. For example, offset
            // 0.5 gives 0.5*0.34+0.66 = 0.83 and a drop of 10dp.
            float reserveScale = (1f - Math.abs(offset)) * 0.33999997f;
            float scale = reserveScale + 0.66f;
            view.setScaleX(scale);
            view.setScaleY(scale);
            // The pivot X moves from the right edge at offset -1, through the centre at 0, to the
            // left edge at 1.
            view.setPivotX((1f - offset) * 0.5f * pagerWidth);
            view.setTranslationY(Math.abs(offset) * baseTranslationY);

            // Only the page nearest the centre updates the shared name label.
            if (Math.abs(offset) <= 0.5f) {
                int position = adapter.getPosition(view);
                if (position >= 0 && position <= concreteList.size()) {
                    ThemeMakeupConcrete concrete = concreteList.get(position);
                    String name = concrete.getName();

                    // Doubling maps the ±0.5 window onto ±1. The label is opaque and unshifted at
                    // offset 0, and fully faded and moved 12dp at ±0.5. For example, offset 0.25
                    // gives alpha 0.5 and a 6dp shift.
                    offset *= 2f;
                    concreteNameView.setTranslationX(DensityUtils.dpToPx(12f) * offset);
                    concreteNameView.setAlpha(1f - Math.abs(offset));
                    concreteNameView.setText(name);
                }
            }
        }
    }

    /**
     * Both handlers run on the main thread because they update views.
     */
    public final class EventSubscriber {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(RefreshEvent event) {
            updateDownloadState();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(CategoryChangedEvent event) {
            // Events about other category objects are ignored. The check compares references, not
            // category ids.
            if ((event == null) || (event.category != themeCategory)) {
                return;
            }

            if ((themeCategory.getFinishAnimState() == 3) &&
                    hasAnimated) {
                XLog.warning(TAG, "CategoryDownloadUpdateEvent...mHasAnimated=true", null);
                return;
            }

            updateDownloadState();
        }
    }
}
