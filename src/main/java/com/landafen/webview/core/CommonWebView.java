package com.landafen.webview.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view, as layouts name it.
 */
public class CommonWebView extends WebView {

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
