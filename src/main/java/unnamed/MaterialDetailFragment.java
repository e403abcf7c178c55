/*
 * Shows one theme makeup category: its name, description and a three-column grid of its concretes,
 * plus a download-all control. That control switches between a wide text button, a round progress
 * bar and a downloaded button. onCreate reads the MaterialDetailExtra argument and onCreateView
 * registers DownloadEventHandler on EventBus. onViewCreated binds views, attaches ConcreteAdapter
 * to concreteList, then loads and renders the category; each reload runs loadCategory2 before
 * updateViews. The button width is animated, so its measured widths are cached in fields.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.modular.extra.MaterialDetailExtra;
import com.landafen.makeupcore.widget.RoundProgressBar;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialDetailFragment extends BaseFragment {

    public static final String TAG = LogTagBuilder.build(MaterialDetailFragment.class, new StringBuilder("Debug_"));

    public Button downloadAllBtn;
    public TextView groupNameTv;
    public TextView descriptionTv;
    public View insideGridView;
    public MaterialDetailExtra detailExtra;
    public RoundProgressBar downloadProgressBar;
    public RecyclerView recyclerView;
    public ConcreteAdapter concreteAdapter;
    public ThemeMakeupCategory category;
    /**
     * Cached wrap-content widths of the download button for the INIT and FINISH looks; 0 means not
     * yet measured.
     */
    public int initButtonWidth = 0;
    public int finishedButtonWidth = 0;
    /**
     * Handed to ConcreteAdapter in onViewCreated and refilled in place by loadCategory2, so this
     * list object is never replaced.
     */
    public ArrayList concreteList = new ArrayList<>();
    public boolean includeAllConcretes;
    public DownloadEventHandler downloadEventHandler = new DownloadEventHandler();
    /**
     * Acts only on a non-rapid click, in the INIT state, with a network connection. It then
     * narrows the button to downloadButtonDiameter over 500 ms and hands the end of the animation
     * to CategoryAnimListener.
     */
    public View.OnClickListener downloadAllClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
            if (BaseActivity.isFastClick(300)) {
                return;
            }

            if (MaterialDetailFragment.this.category.getDownloadState() != DownloadState.INIT) {
                return;
            }

            if (!NetworkUtils.isNetworkConnected(App.instance)) {
                ToastHelper.show(v.getResources().getString(R.string.material_download_disconnect));
                return;
            }

            for (ThemeMakeupConcrete concrete: category.getConcreteList()) {
                concrete.getMaxVersion();
                concrete.getMinVersion();
            }

            final Button btn = (Button) v;
            final ThemeMakeupCategory category = MaterialDetailFragment.this.category;
            // With a single target value, ObjectAnimator reads the start width from the wrapper's
            // width property.
            ObjectAnimator anim = ObjectAnimator.ofInt(new ButtonWidthWrapper(btn), "width", new int[]{downloadButtonDiameter})
                    .setDuration(500);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.addListener(new CategoryAnimListener(MaterialDetailFragment.this, btn, category));
            anim.start();
        }
    };
    /**
     * Pixel size of the round download control, read in onViewCreated; both width animations use
     * it as the collapsed width.
     */
    public int downloadButtonDiameter;
    public ConcreteAdapter.Listener adapterListener = new ConcreteAdapter.Listener() {

    };
    public int scrollOffset = 0;

    public MaterialDetailFragment() {
    }

    /**
     * Renders the download control from the category's download state; any other state leaves it
     * untouched.
     */
    public final void updateDownloadButton() {
        switch (category.getDownloadState()) {
            case INIT:
                downloadAllBtn.setVisibility(View.VISIBLE);
                downloadProgressBar.setVisibility(View.GONE);
                downloadAllBtn.setTextColor(Color.WHITE);
                downloadAllBtn.setText(R.string.material_center_inside_download_all);
                downloadAllBtn.getBackground().setLevel(0);
                Drawable startIcon = getResources().getDrawable(R.drawable.material_download_inside_start);
                startIcon.setBounds(0, 0, startIcon.getMinimumWidth(), startIcon.getMinimumHeight());
                downloadAllBtn.setCompoundDrawables(startIcon, null, null, null);
                downloadAllBtn.setCompoundDrawablePadding(0);
                // The first time, measure and cache the wrap-content width. Later, restore the
                // cached width, undoing the narrower width the click animation may have left.
                if (initButtonWidth == 0) {
                    initButtonWidth = measureButtonWidth((View) downloadAllBtn);
                } else {
                    ViewGroup.LayoutParams params = downloadAllBtn.getLayoutParams();
                    params.width = initButtonWidth;
                    downloadAllBtn.setLayoutParams(params);
                }
                break;
            case DOWNLOADING:
                downloadAllBtn.setVisibility(View.GONE);
                downloadProgressBar.setVisibility(View.VISIBLE);
                downloadProgressBar.setProgress(category.getProgress());
                break;
            case FINISH:
                downloadAllBtn.setVisibility(View.VISIBLE);
                downloadProgressBar.setVisibility(View.GONE);
                downloadAllBtn.setTextColor(Color.BLACK);
                downloadAllBtn.setText(getResources().getString(R.string.downloaded));
                downloadAllBtn.getBackground().setLevel(2);
                Drawable finishedIcon = getResources().getDrawable(R.drawable.material_download_detail_finished_black);
                finishedIcon.setBounds(0, 0, finishedIcon.getMinimumWidth(), finishedIcon.getMinimumHeight());
                downloadAllBtn.setCompoundDrawablesWithIntrinsicBounds(finishedIcon, null, null, null);
                downloadAllBtn.setCompoundDrawablePadding(DensityUtils.dp2px(5));
                // State 1 grows the button once, from downloadButtonDiameter to the finished
                // width. It is set to 2 before starting, so an update during the animation does
                // not start another. State 2 leaves the width alone, and any other value jumps
                // straight to the finished width.
                int finishAnimState = category.getFinishAnimState();
                if (finishAnimState == 1) {
                    category.setFinishAnimState(2);
                    final Button button = downloadAllBtn;
                    if (finishedButtonWidth == 0) {
                        finishedButtonWidth = measureButtonWidth((View) button);
                    }
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(downloadButtonDiameter, finishedButtonWidth);
                    valueAnimator.addListener(new DownloadButtonListener(MaterialDetailFragment.this, button, category));
                    valueAnimator.addUpdateListener(new ButtonWidthUpdateListener(button));
                    valueAnimator.start();
                } else if (finishAnimState != 2) {
                    ViewGroup.LayoutParams layoutParams = downloadAllBtn.getLayoutParams();
                    if (finishedButtonWidth == 0) {
                        finishedButtonWidth = measureButtonWidth((View) downloadAllBtn);
                    }
                    layoutParams.width = finishedButtonWidth;
                    downloadAllBtn.setLayoutParams(layoutParams);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Measures with an UNSPECIFIED spec in both directions, so parent limits don't cap the
     * wrap-content width. It writes that width into the view's layout params object and returns
     * it.
     */
    public final int measureButtonWidth(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measureSpec, measureSpec);
        int width = view.getMeasuredWidth();
        params.width = width;
        return width;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or a missing extra fall back to a default MaterialDetailExtra, so
        // detailExtra is non-null from here on.
        if (args != null) {
            detailExtra = args.getParcelable("MaterialDetailExtra");
        }
        if (detailExtra == null) {
            detailExtra = new MaterialDetailExtra();
        }
        includeAllConcretes = detailExtra.visible;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(downloadEventHandler);
    }

    /**
     * If the materialId has no valid category, the host activity is finished and the old list is
     * kept; category is then null, so updateViews does nothing.
     */
    public final void loadCategory2() {
        ThemeMakeupCategory validCategory = CategoryManager.Holder.INSTANCE.getValidCategory(detailExtra.materialId);
        category = validCategory;
        if (validCategory == null) {
            XLog.info(TAG, "loadCategory()...mThemeMakeupCategory = null");
            getActivity().finish();
            return;
        }
        concreteList.clear();
        concreteList.addAll(category.getConcreteList(includeAllConcretes));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Resources res = getResources();
        downloadButtonDiameter = res.getDimensionPixelSize(R.dimen.material_download_type_download_btn_diameter);
        groupNameTv = (TextView)view.findViewById(R.id.group_name);
        descriptionTv = (TextView)view.findViewById(R.id.material_detail_description_tv);
        insideGridView = view.findViewById(R.id.material_download_inside_grid_v);
        downloadAllBtn = (Button)view.findViewById(R.id.material_detail_download_all_btn);
        downloadAllBtn.setOnClickListener(downloadAllClickListener);
        downloadProgressBar = (RoundProgressBar)view.findViewById(R.id.round_progress_bar);
        recyclerView = (RecyclerView)view.findViewById(R.id.material_detail_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // turn off change animations of the item animator
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        concreteAdapter = new ConcreteAdapter(concreteList);
        concreteAdapter.listener = adapterListener;
        recyclerView.setAdapter(concreteAdapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dp2px(25), DensityUtils.dp2px(20)));
        recyclerView.addOnScrollListener(new ScrollAlphaListener(this));
        // The grid's padding is read once here and passed to DescriptionLayoutListener.
        int paddingTop = recyclerView.getPaddingTop();
        int paddingLeft = recyclerView.getPaddingLeft();
        int paddingRight = recyclerView.getPaddingRight();
        int paddingBottom = recyclerView.getPaddingBottom();
        descriptionTv.addOnLayoutChangeListener(new DescriptionLayoutListener(MaterialDetailFragment.this, paddingLeft, paddingTop, paddingRight, paddingBottom));
        // Loading happens after the adapter is attached, and updateViews calls
        // notifyDataSetChanged to show the refilled list.
        loadCategory2();
        updateViews();
    }

    /**
     * Resets the screen for the current category: texts, a full list refresh, scroll position and
     * scrollOffset back to 0, description opaque, inside grid view transparent, then the download
     * control.
     */
    public final void updateViews() {
        ThemeMakeupCategory currentCategory = category;
        if (currentCategory != null) {
            groupNameTv.setText(currentCategory.getName());
            descriptionTv.setText(category.getDescription());
            concreteAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
            descriptionTv.setAlpha(1.0f);
            insideGridView.setAlpha(0.0f);
            scrollOffset = 0;
            updateDownloadButton();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again for the same fragment before onDestroy does, and EventBus
        // rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(downloadEventHandler)) {
            EventBus.getDefault().register(downloadEventHandler);
        }
        return inflater.inflate(R.layout.material_detail_fragment, container, false);
    }

    /**
     * Subscriber registered on EventBus for the fragment; ThreadMode.MAIN delivers all three
     * events on the main thread, so they can touch views directly.
     */
    public final class DownloadEventHandler {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(ThemeMakeupHolder event) {
            // Events can arrive between onCreateView and onViewCreated, before the adapter exists.
            if (concreteAdapter == null || event == null) {
                return;
            }

            ThemeMakeupConcrete concrete = event.theme;
            int pos = concreteAdapter.items.indexOf(concrete);
            if (pos == -1) {
                return;
            }

            // A downloading concrete gets the UPDATE_PROGRESS payload for a partial rebind; a null
            // payload makes RecyclerView rebind the whole item.
            String payLoad = DownloadStateUtil.getDownloadState(concrete) == DownloadState.DOWNLOADING ? "UPDATE_PROGRESS" : null;
            concreteAdapter.notifyItemChanged(pos, payLoad);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(RefreshEvent event) {
            loadCategory2();
            updateViews();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(CategoryChangedEvent event) {
            if (event == null) {
                return;
            }

            ThemeMakeupCategory eventCategory = event.category;
            // Only the exact category object on screen is handled, compared by reference; a
            // finishAnimState of 3 skips the redraw.
            if (eventCategory != category || eventCategory.getFinishAnimState() == 3) {
                return;
            }
            updateDownloadButton();
        }
    }
}
