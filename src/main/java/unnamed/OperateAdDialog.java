/*
 * Shows a fixed-size dialog hosting a web page, routing page downloads to AppModule.download
 * through reflection. The constructor inflates the layout, sizes the window, wires the web view's
 * clients and starts loading the url before setting the content view. Hosts should forward onPause
 * and onResume to keep the web view in step, and dismiss destroys the web view, so a dismissed
 * dialog's web view is no longer usable.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeup.modular.AppModule;
import com.landafen.makeupcore.widget.CommonCloseLinerLayout;
import com.landafen.webview.core.CommonWebView;

import java.lang.reflect.Method;

public final class OperateAdDialog extends Dialog {

    public static final String TAG = LogTagBuilder.build(OperateAdDialog.class, new StringBuilder("Debug_"));

    public interface Callback {
    }

    public CommonWebView webView;

    public Callback callback;

    public int state;

    public String downloadDir =  null;

    public OperateAdDialog(Context context, String url, Callback callback) {
        super(context, R.style.MDDialog_Translucent);
        // Downloads go to a download folder under external storage; DownloadHandler reads this
        // field when a download starts.
        downloadDir = Environment.getExternalStorageDirectory() + "/download/";
        this.callback = callback;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_operate_ad, null);
        // Failures while configuring the close layout or window are logged and skipped so the web
        // view is still set up.
        try {
            CommonCloseLinerLayout commonCloseLinerLayout = v.findViewById(R.id.common_dialog_close_ll);
            commonCloseLinerLayout.setCanFlingDownClose(false);
            commonCloseLinerLayout.setOnCloseListener(new OperateAdCloseListener(this));
            Window window = getWindow();
            window.setWindowAnimations(R.style.MakeupDialogWindowAnim);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Size is given in dp and converted to pixels, so the dialog keeps its physical size
            // across screen densities.
            wlp.width = DensityUtils.dp2px(295.0F);
            wlp.height = DensityUtils.dp2px(437.0F);
            window.setAttributes(wlp);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ProgressBar mProgressBar = v.findViewById(R.id.dialog_operate_progressbar);

        webView = v.findViewById(R.id.dialog_operate_webview);
        webView.setWebViewClient(new OperateWebViewClient(context));
        webView.setWebChromeClient(new OperateWebChromeClient());
        webView.setDownloadListener(new DownloadHandler());
        webView.loadUrl(url);
        setContentView(v);
        // This overrides the earlier true setting, so touching outside no longer closes the
        // dialog, while back still cancels it.
        setCanceledOnTouchOutside(false);
    }
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (webView != null) {
            webView.destroy();
        }
    }
    public final class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
            // Empty or null urls are ignored; other downloads are handed to AppModule.download
            // with the application context, the target folder and true.
            if (!TextUtils.isEmpty(url)) {
                Context applicationContext = App.instance.getApplicationContext();
                String dir = downloadDir;
                try {
                    // AppModule.download is looked up by reflection once and cached
                    Method method = ModuleMethodCache.METHODS.get("download_android.content.Context_java.lang.String_java.lang.String_boolean");
                    if (method == null) {
                        method = AppModule.class
                                .getMethod("download", Context.class, String.class, String.class, boolean.class);
                        method.setAccessible(true);
                        ModuleMethodCache.METHODS.put("download_android.content.Context_java.lang.String_java.lang.String_boolean",
                                method);
                    }
                    Object[] args = new Object[]{applicationContext, url, dir, Boolean.TRUE};
                    // Static call, hence the null receiver.
                    method.invoke(null, args);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reflection or download errors are logged, and a toast appears only when this
                    // runs on the main thread, since Toast needs a looper.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        Toast.makeText(App.instance, "module[ App ] not fount", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
