/*
 * Hosts the material center: a tab indicator over a ViewPager with one fragment per MakeupTab in
 * locationValues order, a recommend fragment for RECOMMEND and category fragments for the rest.
 * onCreate sizes the tab spacing, restores or creates the fragments, and wires up the pager,
 * pull-to-refresh and offline toast bar. onSaveInstanceState stores fragments under "tabId:" keys
 * that onCreate reads back, so the fragments list must stay index-aligned with locationValues. A
 * pick leaves through openDetail, whose result is forwarded to this page's caller, or through
 * selectConcrete, which either opens the selfie camera or returns the choice.
 */
package com.landafen.makeupmaterialcenter.center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landafen.makeupcore.bean.ThemeMakeupCategory;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.makeupcore.modular.extra.MaterialCenterExtra;
import com.landafen.makeupcore.modular.extra.MaterialDetailExtra;
import com.landafen.makeupcore.modular.extra.ThemeMakeupExtra;
import com.landafen.makeupcore.widget.MTSwipeRefreshLayout;
import com.landafen.makeupcore.widget.bar.MDTopBarView;
import com.landafen.makeupcore.widget.bar.NetWorkToastBarLayout;
import com.landafen.makeupcore.widget.bar.SlideInRunnable;
import com.landafen.makeupmaterialcenter.center.detail.MaterialDetailActivity;
import com.landafen.media.tools.java.R;

import java.util.ArrayList;
import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsTracker;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.CameraPrefs;
import unnamed.CommonNavigator;
import unnamed.ActivityUtils;
import unnamed.DensityUtils;
import unnamed.DialogPresenter;
import unnamed.FinishEvent;
import unnamed.IndicatorPageListener;
import unnamed.Logger4;
import unnamed.MakeupCategoryFragment;
import unnamed.MakeupTab;
import unnamed.MaterialCenterRecommendFragment;
import unnamed.MiscUtils;
import unnamed.NetworkChangeEvent;
import unnamed.NetworkUtils;
import unnamed.OperateAdDialog;
import unnamed.RefreshListener;
import unnamed.RightClickListener;
import unnamed.SelfieModuleRouter;
import unnamed.TabIndicatorAdapter;
import unnamed.TabPageChangeListener;

/**
 * @description 美妆材料广场中心页
 */
public class MaterialCenterActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS = 0;
    public NetWorkToastBarLayout netToastBar;
    public MTSwipeRefreshLayout swipeRefreshLayout;
    public ViewPager viewPager;
    /**
     * Index i holds the fragment for MakeupTab.locationValues()[i]; TabPagerAdapter and
     * onSaveInstanceState both rely on that alignment.
     */
    public ArrayList fragments = new ArrayList();
    /**
     * Set in onCreate from the RECOMMEND slot and read by onWindowFocusChanged for the banner
     * impression.
     */
    public MaterialCenterRecommendFragment recommendFragment;
    /**
     * Never null after onCreate, so finish, openDetail and selectConcrete read tabIndex and
     * showAll without checks.
     */
    public MaterialCenterExtra extra;
    public DialogPresenter loadingHelper;
    /**
     * Subscriber methods live on this inner object, so it, not the activity, is what gets
     * registered with EventBus.
     */
    public MaterialCenterActivity.EventReceiver eventReceiver = new MaterialCenterActivity.EventReceiver();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.landafen.beautymakeup.selfiecamera.R.layout.material_center_activity);
        // A missing extra is replaced by a default instance rather than failing later on field
        // reads.
        this.extra = this.getIntent().getParcelableExtra("MaterialCenterExtra");
        if (this.extra == null) {
            this.extra = new MaterialCenterExtra();
        }

        MDTopBarView topBar = findViewById(com.landafen.beautymakeup.selfiecamera.R.id.header);
        topBar.setElevation(0.0F);
        topBar.setOnRightClickListener(new RightClickListener(this));
        topBar.setOnLeftClickListener(new BackClickListener(this));
        applyStatusBarStyle(topBar, false, true);
        MagicIndicator indicator = (MagicIndicator) findViewById(com.landafen.beautymakeup.selfiecamera.R.id.material_center_indicator);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setFollowTouch(false);
        navigator.setPreviewAdjacentTitle(true);
        // Titles are measured at the selected text size in bold, the same size handed to
        // TabIndicatorAdapter below.
        int selectedTextSize = DensityUtils.dpToPx(14.0F);
        int calculateSpacing = DensityUtils.dpToPx(5.0F);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize((float) selectedTextSize);
        textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        float totalTextWidth = 0.0F;
        MakeupTab[] locationValues = MakeupTab.locationValues();
        int length = locationValues.length;

        int normalSpacing;
        // normalSpacing is reused here as a loop index, then as the computed spacing, then as the
        // tab count.
        for (normalSpacing = 0; normalSpacing < length; ++normalSpacing) {
            MakeupTab tab = locationValues[normalSpacing];
            totalTextWidth += textPaint.measureText(this.getString(tab.getTitle()));
        }

        // Spread the free width evenly around the titles, falling back to a fixed spacing
        float screenWidth = (float) DensityUtils.getScreenWidth();
        // Example: screen 1080px, titles 600px, 4 tabs gives (1080 - 600) / 4 / 2 = 60px per side,
        // kept if above 5dp; a smaller result, or titles wider than the screen, fall back to 10dp.
        if (totalTextWidth < screenWidth) {
            normalSpacing = (int) ((screenWidth - totalTextWidth) / (float) MakeupTab.locationValues().length / 2.0F);
            if (normalSpacing > calculateSpacing) {
                calculateSpacing = normalSpacing;
            } else {
                calculateSpacing = DensityUtils.dpToPx(10.0F);
            }
        } else {
            calculateSpacing = DensityUtils.dpToPx(10.0F);
        }

        navigator.setAdjustMode(false);
        navigator.setAdapter(new TabIndicatorAdapter(this, calculateSpacing, selectedTextSize));
        indicator.setNavigator(navigator);
        MakeupTab[] tabs = MakeupTab.locationValues();
        normalSpacing = tabs.length;

        for (int tabIndex = 0; tabIndex < normalSpacing; ++tabIndex) {
            MakeupTab tab = tabs[tabIndex];
            Fragment fragment = null;
            // After process death the fragment manager recreates attached fragments itself, so
            // they are looked up and reused instead of adding duplicates.
            if (savedInstanceState != null) {

                FragmentManager fragmentManager = this.getSupportFragmentManager();

                // Key format must match the one written in onSaveInstanceState.
                String tabIdString = "tabId:" + tab.getId();
                String tag = savedInstanceState.getString(tabIdString);
                // putFragment stores a string under the same key, so a non-null value means this
                // tab's fragment was saved.
                if (tag != null) {

                    //寻找是否有被存活下来的 Fragment
                    // A saved key whose fragment no longer exists throws IllegalStateException.
                    fragment = fragmentManager.getFragment(savedInstanceState, tabIdString);
                }
            }

            String tag;
            Bundle args;
            if (tab == MakeupTab.RECOMMEND) {

                // A restored recommend fragment is kept as is; only a new one gets an empty
                // arguments bundle.
                if (fragment == null) {
                    fragment = new MaterialCenterRecommendFragment();
                    tag = MaterialCenterRecommendFragment.TAG;
                    args = new Bundle();
                    fragment.setArguments(args);
                }

                // The cast holds because only a recommend fragment is ever stored under the
                // RECOMMEND key.
                this.recommendFragment = (MaterialCenterRecommendFragment) fragment;
            } else if (fragment == null) {

                //没有 Fragment 时，重新初始化一个 MakeupCategoryFragment
                fragment = new MakeupCategoryFragment();
                tag = MakeupCategoryFragment.TAG;
                args = new Bundle();
                MakeupCategoryFragment curCategoryFragment = (MakeupCategoryFragment) fragment;
                // The tab reaches a new category fragment through its field, not through the
                // arguments bundle, which stays empty.
                curCategoryFragment.tab = tab;
                fragment.setArguments(args);
            }

            // Appended in locationValues order whether restored or new, which keeps the list
            // index-aligned with the tabs.
            this.fragments.add(fragment);
        }

        this.viewPager = this.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.material_center_vp);
        this.viewPager.addOnPageChangeListener(new TabPageChangeListener());
        // A limit of tab count minus one keeps every page alive once created, so all tab fragments
        // stay attached.
        this.viewPager.setOffscreenPageLimit(MakeupTab.locationValues().length - 1);
        // The adapter reads the fragments list, so the list must be complete before setAdapter.
        MaterialCenterActivity.TabPagerAdapter pagerAdapter = new MaterialCenterActivity.TabPagerAdapter(this.getSupportFragmentManager());
        this.viewPager.setAdapter(pagerAdapter);
        this.viewPager.addOnPageChangeListener(new IndicatorPageListener(indicator));
        int selectItem = 0;
        if (savedInstanceState != null) {
            // The saved index is read only to decide whether the RECOMMEND tab id is written to
            // the camera preferences.
            selectItem = savedInstanceState.getInt("SAVE_STATE_KEY_LAST_SELECTED_ITEM", 0);
        }

        if (selectItem == 0) {
            // A fresh start (no saved state) also lands here with index 0.
            CameraPrefs.saveSelectedTab(MakeupTab.RECOMMEND.getId());
        }

        this.swipeRefreshLayout = this.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.material_center_srl);
        this.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        this.netToastBar = this.findViewById(com.landafen.beautymakeup.selfiecamera.R.id.material_center_net_toast_bar);
        // When offline at open, the toast bar slides in and any refresh spinner is stopped.
        if (!NetworkUtils.isNetworkConnected(this)) {
            this.showNetToast();
            this.swipeRefreshLayout.setRefreshing(false);
        }

        // Paired with the unregister in onDestroy; FinishEvent then closes this page.
        EventBus.getDefault().register(this.eventReceiver);
        this.loadingHelper = new DialogPresenter(this, "MaterialCenterActivity");
        // The dialog is paused and resumed with the activity and dismissed in onDestroy.
        this.loadingHelper.showDialog();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //存下每个 Fragment 的tabID
        for (int i = 0; i < MakeupTab.locationValues().length; ++i) {
            MakeupTab tab = MakeupTab.locationValues()[i];
            // Only added fragments are saved, since putFragment throws for a fragment not attached
            // to this manager; tabs not saved are rebuilt fresh in onCreate.
            if (((Fragment) this.fragments.get(i)).isAdded()) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                String key = "tabId:" + tab.getId();
                Fragment fragment = (Fragment) this.fragments.get(i);
                fragmentManager.putFragment(outState, key, fragment);
            }
        }

        // Read back in onCreate under the same key.
        outState.putInt("SAVE_STATE_KEY_LAST_SELECTED_ITEM", this.viewPager.getCurrentItem());
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window regains focus, such as on return from the detail screen, so
        // impressions can be logged more than once.
        if (hasFocus) {
            if (MakeupTab.locationValues()[this.viewPager.getCurrentItem()] == MakeupTab.RECOMMEND) {
                MaterialCenterRecommendFragment fragment = this.recommendFragment;
                // Logged only while the preset banner is visible and not scrolled past: bottom 600
                // with scrollY 400 logs, scrollY 700 does not.
                if (fragment != null && fragment.influencerImage.getVisibility() == View.VISIBLE
                        && fragment.scrollView.getScrollY() <= fragment.influencerImage.getBottom()) {
                    HashMap<String, String> params = new HashMap<>(1);
                    params.put("banner_id", "preset");
                    AnalyticsTracker.Holder.INSTANCE.logEvent("zrcenterpage_banner_imp", params);
                }
            }
        }

    }

    public final void showNetToast() {
        NetWorkToastBarLayout bar = this.netToastBar;
        // State 2 leaves the bar untouched; states 1 and 3 get the layout reset but no new slide.
        if (bar.state != 2) {
            // Park the bar above its final position, then slide it in
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bar.contentView.getLayoutParams();
            layoutParams.height = bar.barHeight;
            layoutParams.topMargin = -bar.barHeight;
            bar.contentView.setLayoutParams(layoutParams);
            bar.setVisibility(View.VISIBLE);
            int state = bar.state;
            if (state != 1 && state != 3) {
                // Setting state 1 before posting stops a second call from posting another
                // slide-in.
                bar.state = 1;
                bar.postDelayed(new SlideInRunnable(bar, layoutParams), 100L);
            }
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // afterFinish runs for every entry except tabIndex 1, the same value that makes
        // selectConcrete open the selfie camera.
        if (this.extra.tabIndex != 1) {
            ActivityUtils.afterFinish(this);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one openDetail uses. The detail result is passed on to this
        // page's caller, then the page closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            this.setResult(Activity.RESULT_OK, data);
            this.finish();
        }

    }

    public static Intent createIntent(Activity activity, MaterialCenterExtra extra) {
        Intent intent = new Intent(activity, MaterialCenterActivity.class);
        // Key must match the one onCreate reads.
        intent.putExtra("MaterialCenterExtra", extra);
        return intent;
    }

    public static void setResultAndFinish(Activity activity, long selectCateId, String selectMakeupId) {
        Intent data = new Intent();
        // Category id goes in updateTime and makeup id in themeName, the same fields
        // selectConcrete fills for the camera.
        ThemeMakeupExtra themeMakeup = new ThemeMakeupExtra();
        themeMakeup.updateTime = selectCateId;
        themeMakeup.themeName = selectMakeupId;
        data.putExtra("ThemeMakeupExtra", themeMakeup);
        // -1 equals Activity.RESULT_OK, so callers checking for RESULT_OK accept this result.
        activity.setResult(-1, data);
        activity.finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops a late FinishEvent from calling finish on a destroyed activity.
        EventBus.getDefault().unregister(this.eventReceiver);
        if (this.loadingHelper != null) {
            OperateAdDialog dialog = this.loadingHelper.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwards the activity's pause to the dialog when the helper has one.
        if (this.loadingHelper != null) {
            OperateAdDialog dialog = this.loadingHelper.dialog;
            if (dialog != null) {
                dialog.onPause();
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Forwards the activity's resume to the dialog when the helper has one.
        if (this.loadingHelper != null) {
            OperateAdDialog dialog = this.loadingHelper.dialog;
            if (dialog != null) {
                dialog.onResume();
            }
        }

    }

    public final void openDetail(ThemeMakeupCategory item, int position) {
        // tabIndex 0 or 2 sets downloaded; any other value, including 1, clears it.
        boolean downloadTab = this.extra.tabIndex == 0 || this.extra.tabIndex == 2;
        long id = item.getCategoryId();
        MaterialDetailExtra detailExtra = new MaterialDetailExtra();
        detailExtra.materialId = id;
        // favorite is true only for items whose tab id maps to STYLE.
        detailExtra.favorite = MakeupTab.getTab(item.getTabId()) == MakeupTab.STYLE;
        detailExtra.position = position;
        detailExtra.downloaded = downloadTab;
        detailExtra.visible = this.extra.showAll;
        Intent intent = new Intent(this, MaterialDetailActivity.class);
        intent.putExtra("MaterialDetailExtra", detailExtra);
        // Request code 1 is the one onActivityResult forwards to this page's caller.
        this.startActivityForResult(intent, 1);
        // Unlike ModuleInterface.logDetailEnterFromScheme, the real list position is passed.
        MiscUtils.trackEvent(position, id);
    }

    public final void selectConcrete(ThemeMakeupConcrete concrete) {
        long cateId = concrete.getCategoryId();
        String makeupId = concrete.getMakeupId();
        // tabIndex 1 opens the selfie camera in mode 7 with the chosen makeup and leaves this page
        // open; other values return the choice to the caller and close.
        if (this.extra.tabIndex == 1) {
            CameraExtra cameraExtra = new CameraExtra();
            cameraExtra.cameraMode = 7;
            ThemeMakeupExtra extra = cameraExtra.themeMakeup;
            extra.updateTime = cateId;
            extra.themeName = makeupId;
            SelfieModuleRouter.startSelfieCamera(this, cameraExtra);
            Logger4.log(1, "入口", "其他");
        } else {
            setResultAndFinish(this, cateId, makeupId);
        }
    }

    /**
     * Serves the prebuilt fragments; the adapter never creates a fragment itself.
     */
    public final class TabPagerAdapter extends FragmentPagerAdapter {

        @Override
        public final Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final int getItemPosition(Object object) {
            // After notifyDataSetChanged every page counts as changed and is rebuilt.
            return PagerAdapter.POSITION_NONE;
        }

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    /**
     * Both subscribers run on the main thread, so they can touch the activity directly.
     */
    public final class EventReceiver {

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(FinishEvent event) {
            // Any posted FinishEvent closes the page, through the same tabIndex check in finish.
            MaterialCenterActivity.this.finish();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onNetWorkChanged(NetworkChangeEvent event) {
            throw null;
        }
    }
}
