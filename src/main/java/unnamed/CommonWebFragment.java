/*
 * Hosts a WebView built in onCreateView with JavaScript on. It loads the url from the Parcelable
 * argument under the key CommonWebViewExtra, and the host routes back presses through
 * handleBackPress.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.landafen.makeupcore.webview.CommonWebViewExtra;

/**
 * The app's common web page: shows the url of its CommonWebViewExtra; back goes back in the page
 * history first.
 */
public class CommonWebFragment extends Fragment {
    public static final String TAG = "CommonWebFragment";
    public WebCallbackAdapter webCallback;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        CommonWebViewExtra extra = getArguments() == null ? null : (CommonWebViewExtra) getArguments().getParcelable("CommonWebViewExtra");
        if (extra != null && extra.url != null) {
            webView.loadUrl(extra.url);
        }
        return webView;
    }

    public void loadUrl(String url) {
        // Before onCreateView has run, the url is dropped, not queued.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean handleBackPress() {
        // Returns true when the press went back in the page history, and false when the host
        // should handle it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
