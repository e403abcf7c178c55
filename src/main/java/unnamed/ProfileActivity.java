/*
 * Shows a web page in a CommonWebFragment with a top bar and a share fragment that has no view,
 * and sends account results back to the page's JavaScript. The CommonWebViewExtra comes in through
 * the intent that createIntent builds and is handed to the fragment as its arguments. A JavaScript
 * callback event stores its callback id and opens the user center by reflection. A later account
 * result event is then sent to the page under that id, while the subscriber is registered from
 * onCreate until onDestroy.
 */
package unnamed;

import com.landafen.beautymakeup.selfiecamera.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.landafen.library.account.events.JsCallbackEvent;
import com.landafen.library.account.util.AccountSdkLog;
import com.landafen.makeupaccount.events.AccountResultEvent;
import com.landafen.makeupcore.modular.extra.UserCenterExtra;
import com.landafen.makeupcore.webview.CommonWebViewExtra;
import com.landafen.makeupcore.widget.bar.MDTopBarView;
import com.landafen.makeupshare.ShareFragment;
import com.landafen.makeupshare.statistics.SharePlatformStatistics;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ProfileActivity extends BaseActivity {

    public CommonWebFragment webFragment;
    public CommonWebViewExtra webExtra;
    public ShareFragment shareFragment;
    public MDTopBarView topBar;
    /**
     * Its name is also the share fragment's tag, so the default UNDEFINE gives one share fragment
     * tagged with that name.
     */
    public SharePlatformStatistics.Module module = SharePlatformStatistics.Module.UNDEFINE;
    public EventSubscriber eventSubscriber;
    public WebCallbackAdapter webViewCallback = new WebCallbackAdapter() {};

    public final class EventSubscriber {
        /**
         * Holds the id from the last JavaScript callback event; account results are dropped until
         * one has arrived.
         */
        public String callbackId;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(JsCallbackEvent event) {
            if (event == null) {
                return;
            }
            callbackId = event.getCallbackId();
            AccountSdkLog.debug("js callback:" + callbackId);

            UserCenterExtra extra = new UserCenterExtra();
            extra.userTab = 5;
            // Opens the user center module through a cached reflective lookup
            try {
                // The key encodes the method name and parameter types; on a miss the method is
                // looked up once and stored, so later events skip Class.forName.
                Method method = (Method) ModuleMethodCache.METHODS.get("startUserAccount_android.app.Activity_com.landafen.makeupcore.modular.extra.UserCenterExtra");
                if (method == null) {
                    method = Class.forName("com.landafen.usercenter.UserCenterOpen").getMethod("startUserAccount", Activity.class, UserCenterExtra.class);
                    method.setAccessible(true);
                    ModuleMethodCache.METHODS.put("startUserAccount_android.app.Activity_com.landafen.makeupcore.modular.extra.UserCenterExtra", method);
                }
                Object[] args = new Object[]{ProfileActivity.this, extra};
                // Invoked with a null receiver, so the target must be static; any failure,
                // including a missing class, lands in the catch below.
                method.invoke(null, args);
            } catch (Exception e) {
                e.printStackTrace();
                // The toast is shown only on the main thread, which the MAIN thread mode gives
                // this handler.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    Toast.makeText(App.instance, "module[ UserCenter ] not fount", Toast.LENGTH_LONG).show();
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(AccountResultEvent event) {
            if (TextUtils.isEmpty(callbackId)) {
                return;
            }
            if (webFragment != null) {
                // Builds a dispatchEvent call on the page's bridge; the id is escaped because it
                // sits inside a single-quoted JS string, while type and data are inserted as they
                // are.
                webFragment.loadUrl("javascript:WebviewJsBridge.dispatchEvent('" + escapeJsString(callbackId) + "',{type:" + event.getType() + ",data:" + event.getData() + "});");
            }
        }
    }

    public ProfileActivity() {
        eventSubscriber = new EventSubscriber();
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c > 0x7e || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>' || c == '&') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The extra goes under the key CommonWebViewExtra, the same key onCreate reads back.
     */
    public static Intent createIntent(Context context, CommonWebViewExtra extra){
        Intent intent = new Intent(context, ProfileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CommonWebViewExtra", extra);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = CommonWebFragment.TAG;
        // After recreation the fragment manager already holds the fragment, so a second one is not
        // added.
        CommonWebFragment fragment = (CommonWebFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // webExtra is read only on this first-creation path, so the title below is applied
            // only when it was set here.
            webExtra = (CommonWebViewExtra) getIntent().getParcelableExtra("CommonWebViewExtra");
            fragment = new CommonWebFragment();
            Bundle args = new Bundle();
            args.putParcelable("CommonWebViewExtra", webExtra);
            fragment.setArguments(args);
            fragmentManager.beginTransaction().add(R.id.fl_other_page_content, fragment, tag).commit();
        }
        webFragment = fragment;
        webFragment.webCallback = webViewCallback;

        topBar = (MDTopBarView) findViewById(R.id.top_bar);
        useImmersiveMode(topBar);
        topBar.rightButton.setVisibility(View.GONE);
        if (webExtra != null) {
            if (!TextUtils.isEmpty(webExtra.title)) {
                topBar.setTitle(webExtra.title);
            }
        }

        topBar.setOnLeftClickListener(new BackClickListener(this));

        topBar.setOnRightClickListener(new ShareClickListener(this));
        attachShareFragment();
        // Registration here pairs with unregister in onDestroy; events posted before this point
        // are not received.
        EventBus.getDefault().register(eventSubscriber);
    }

    /**
     * Tagging by module name lets a restored share fragment be reused instead of duplicated; it is
     * added without a container view.
     */
    public final void attachShareFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        shareFragment = (ShareFragment) fragmentManager.findFragmentByTag(module.name());
        if (shareFragment == null) {
            shareFragment = ShareFragment.newInstance(module);
            fragmentManager.beginTransaction().add(shareFragment, module.name()).commit();
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webFragment != null) {
            webFragment.handleActivityResult(requestCode, resultCode, data);
        }
        if (shareFragment != null) {
            shareFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // The web fragment gets the first chance to handle back; the activity closes only when it
        // declines.
        if (!webFragment.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(eventSubscriber);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (shareFragment != null) {
            shareFragment.handleNewIntent(intent);
        }
    }
}
