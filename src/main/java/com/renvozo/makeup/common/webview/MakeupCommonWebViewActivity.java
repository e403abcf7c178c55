/*
 * Hosts a web page inside a CommonWebViewFragment with a top bar and a share flow. The fragment
 * reports page events through a listener: titles go to the top bar, share visibility toggles the
 * bar's right button, and share requests open a platform dialog whose choice is handed to a
 * headless ShareFragment. onCreate builds the web view before the top bar, because the top bar
 * reads the extra that initWebView loads. An event-bus bridge turns a page's account request into
 * a user-center launch and later sends the account result back to the page as a JavaScript call.
 */
package com.renvozo.makeup.common.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.renvozo.library.account.event.AccountJsCallbackEvent;
import com.renvozo.library.account.util.AccountSdkLog;
import com.renvozo.library.application.BaseApplication;
import com.renvozo.library.util.net.NetworkUtils;
import com.renvozo.makeupaccount.event.AccountResultEvent;
import com.renvozo.makeupcore.activity.MTBaseActivity;
import com.renvozo.makeupcore.modular.extra.UserCenterExtra;
import com.renvozo.makeupcore.modular.starter.UserCenterStarter;
import com.renvozo.makeupcore.webview.CommonWebViewExtra;
import com.renvozo.makeupcore.webview.CommonWebViewFragment;
import com.renvozo.makeupcore.webview.CommonWebViewListener;
import com.renvozo.makeupcore.widget.bar.MDTopBarView;
import com.renvozo.makeupcore.widget.toast.ToastUtils;
import com.renvozo.makeupshare.OnSharePlatformClickListener;
import com.renvozo.makeupshare.ShareFragment;
import com.renvozo.makeupshare.SharePlatformDialog;
import com.renvozo.makeupshare.model.ShareData;
import com.renvozo.makeupshare.platform.SharePlatform;
import com.renvozo.makeupshare.platform.SharePlatformManager;
import com.renvozo.makeupshare.statistics.SharePlatformStatistics;
import com.renvozo.webview.listener.MTCommandScriptListener;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnalyticsLogger;
import unnamed.EventBusProvider;
import unnamed.EventSubscribe;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;

public class MakeupCommonWebViewActivity extends MTBaseActivity {

    private static final String TAG = AnalyticsLogger.appendClassName(MakeupCommonWebViewActivity.class, AnalyticsLogger.newBuilder("Debug_"));

    // data
    private CommonWebViewExtra webViewExtra;
    /**
     * Used both to create the share panel and as its fragment tag and statistics key; nothing in
     * this class reassigns it.
     */
    private SharePlatformStatistics.Module shareModule = SharePlatformStatistics.Module.UNDEFINE;
    /**
     * Holds the latest share content; the dialog's click handler reads it at click time, so each
     * new share request changes what an already built dialog shares.
     */
    private ShareData shareData;

    // view
    private CommonWebViewFragment webViewFragment;
    private MDTopBarView topBarView;
    private SharePlatformDialog sharePopup;
    private ShareFragment sharePanel;

    // listener
    private MakeupCommonWebViewActivity.WebEventBridge eventBridge = new MakeupCommonWebViewActivity.WebEventBridge();

    private void initWebView() {
        FragmentManager fm = getSupportFragmentManager();
        String tag = CommonWebViewFragment.FRAGMENT_TAG;
        // When a restored fragment is found, the intent extra is not read and webViewExtra stays
        // null.
        webViewFragment = (CommonWebViewFragment) fm.findFragmentByTag(tag);
        if (webViewFragment == null) {
            webViewExtra = getIntent().getParcelableExtra(CommonWebViewExtra.class.getSimpleName());
            webViewFragment = CommonWebViewFragment.newInstance(webViewExtra);
            FragmentTransaction ft = new FragmentTransaction(fm);
            ft.doAddOp(R.id.container_view, webViewFragment, tag, 1);
            ft.commit();
        }
        // Set on both the new and the reused path so the fragment reports to this activity
        // instance.
        webViewFragment.setWebViewListener(webViewListener);
    }

    private CommonWebViewListener webViewListener = new CommonWebViewListener() {

        @Override
        public void onShareVisibilityChanged(boolean show) {
            if (show) {
                topBarView.showRightButton();
            } else {
                topBarView.hideRightButton();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            topBarView.setTitle(title);
        }

        @Override
        public void onShare(String title, String text, String imgUrl, String clickUrl,
                      final MTCommandScriptListener.ShareCallback callback) {
            super.onShare(title, text, imgUrl, clickUrl, callback);
            shareData = ShareData.Companion.create(title, text, imgUrl, clickUrl);
            // The first flag is true only when the page supplied a non-empty image URL.
            List<SharePlatform> list = SharePlatformManager.getInstance().getPlatforms(!TextUtils.isEmpty(imgUrl), true);
            // The dialog is built once and reused; later requests only swap its platform list,
            // while the click handler keeps the callback captured on the first build.
            if (sharePopup == null) {
                // No dialog is built for a destroyed activity, and the request is dropped.
                if (isDestroyed()) {
                    return;
                }
                sharePopup = new SharePlatformDialog.Builder(MakeupCommonWebViewActivity.this)
                    .setPlatforms(list)
                    .setOnPlatformClickListener(new OnSharePlatformClickListener() {
                        @Override
                        public void onPlatformClick(SharePlatform platform) {
                            // A click within 500 ms of the previous one is ignored.
                            if (MTBaseActivity.isFastClick(500L)) {
                                return;
                            }
                            // Success is reported to the page when a platform is picked, before
                            // the panel performs the share.
                            if (callback != null) {
                                callback.onShareSuccess(platform.getPlatformName());
                            }
                            SharePlatformStatistics.logShare(shareModule, platform);
                            // If the panel is not attached, nothing is shared, though the callback
                            // and the statistics have already run.
                            if (sharePanel != null && sharePanel.isAdded()) {
                                sharePanel.share(platform, shareData.getTitle(),
                                    shareData.getText(), shareData.getImageUrl(), shareData.getClickUrl());
                            }
                        }
                    }).build();
            } else {
                sharePopup.setPlatforms(list);
            }
            // An exception from show() is printed and the request ends without a dialog.
            try {
                sharePopup.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void initSharePanel() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The module name serves as the tag, so a restored panel is found instead of being added
        // twice.
        sharePanel = (ShareFragment) fragmentManager.findFragmentByTag(shareModule.name());
        if (sharePanel == null) {
            sharePanel = ShareFragment.newInstance(shareModule);
            FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
            // Added without a container view, so the panel has no place in the layout.
            fragmentTransaction.add(sharePanel, shareModule.name());
            fragmentTransaction.commit();
        }
    }

    private void initTopBar() {
        topBarView = findViewById(R.id.top_bar);
        useImmersiveMode(topBarView);
        // The share button starts hidden until the page reports that sharing is available.
        topBarView.hideRightButton();
        // The extra's title is used only when initWebView read the extra and the title is
        // non-empty; otherwise the bar waits for onReceivedTitle.
        if (webViewExtra != null && !TextUtils.isEmpty(webViewExtra.mTitle)) {
            topBarView.setTitle(webViewExtra.mTitle);
        }
        topBarView.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment may consume the action itself, for example to go back in its page;
                // only otherwise does the screen close.
                if (webViewFragment.handleBackPressed()) {
                    return;
                }
                finish();
            }
        });

        topBarView.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network connection a message is shown and the fragment is not asked to
                // share.
                if (!NetworkUtils.isNetworkAvailable(BaseApplication.getBaseApplication())) {
                    ToastUtils.show(BaseApplication.getBaseApplication().getResources().getString(2131493438));
                    return;
                }
                webViewFragment.onShareClick();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131296576);
        // initWebView must run before initTopBar, which reads the extra it loads; the bridge is
        // registered after both fragments are set up.
        initWebView();
        initTopBar();
        initSharePanel();
        EventBusProvider.getDefault().register(eventBridge);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it does not outlive the activity window.
        if (sharePopup != null && sharePopup.isShowing()) {
            sharePopup.dismiss();
        }
        // Pairs with the registration in onCreate; the bridge is an inner class, so while
        // registered it keeps this activity referenced.
        EventBusProvider.getDefault().unregister(eventBridge);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both fragments when present, whatever the request code.
        if (webViewFragment != null) {
            webViewFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (sharePanel != null) {
            sharePanel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (webViewFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the share panel receives the new intent; the stored intent, extra and web page are
        // left unchanged.
        if (sharePanel != null) {
            sharePanel.handleNewIntent(intent);
        }
    }

    public class WebEventBridge {

        /**
         * Holds the page's callback name from the account request until its result; it is never
         * cleared, so each later AccountResultEvent goes to the same callback.
         */
        private String callbackText;

        private WebEventBridge() {}

        /**
         * Builds the prefix up to data: and passes resultData and the closing text to
         * appendAndBuild; caller "login" with code 1 gives the prefix
         * javascript:WebviewJsBridge.dispatchEvent('login',{type:1,data: with the caller placed
         * inside single quotes as is.
         */
        private String buildJsCallback(String caller, int resultCode, String resultData) {
            return AnalyticsLogger.appendAndBuild(new StringBuilder()
                .append("javascript:WebviewJsBridge.dispatchEvent('")
                .append(caller).append("',{type:")
                .append(resultCode).append(",data:"), resultData, "});");
        }

        @EventSubscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(AccountJsCallbackEvent event) {
            if (event == null) {
                return;
            }
            // The callback name is saved before the user center opens, so the later result event
            // can be routed back to the page.
            callbackText = event.getCallback();
            AccountSdkLog.debug("js callback:"+callbackText);
            UserCenterExtra extra = new UserCenterExtra();
            extra.mFrom = 5;
            UserCenterStarter.start(MakeupCommonWebViewActivity.this, extra);
        }

        @EventSubscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(AccountResultEvent event) {
            // A result that arrives before any page request has saved a callback name is dropped.
            if (TextUtils.isEmpty(callbackText)) {
                return;
            }
            if (webViewFragment != null) {
                webViewFragment.loadJavascript(buildJsCallback(callbackText, event.getType(), event.getData()));
            }
        }
    }

    /**
     * The extra is stored under its simple class name, the key initWebView reads.
     */
    public static Intent createIntent(Context context, CommonWebViewExtra extra) {
        Intent intent = new Intent(context, MakeupCommonWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(CommonWebViewExtra.class.getSimpleName(), extra);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Builds an extra with only the URL set, leaving the other fields such as the title at their
     * defaults.
     */
    public static Intent createIntent(Context context, String url) {
        CommonWebViewExtra extra = new CommonWebViewExtra();
        extra.mUrl = url;
        return createIntent(context, extra);
    }
}
