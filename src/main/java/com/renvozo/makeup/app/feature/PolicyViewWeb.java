/*
 * Shows either the terms of service or the privacy policy from bundled HTML assets in a WebView,
 * and chooses which one by the "pol_tos" intent extra. The same extra sets the title text, and
 * tapping the back icon leaves through onBackPressed.
 */
package com.renvozo.makeup.app.feature;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BaseActivity;

/**
 * 隐私协议详情
 */
public class PolicyViewWeb extends BaseActivity {
    @BindView
    public TextView tvTitlePolicy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_view);
        // Binding runs after setContentView so that the title view it fills in already exists in
        // the window.
        ButterKnife.bind(this);
        WebView mWebView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(false);
        // Images that would be fetched over the network are not loaded.
        webSettings.setBlockNetworkImage(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true); // 打开js进行访问
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        if (getIntent() != null) {
            String pol_tos = getIntent().getStringExtra("pol_tos");
            initActionbar(pol_tos);
            // Only the exact value "tos" selects the terms page. Any other value, including a
            // missing extra (null, which TextUtils.equals accepts), loads the privacy policy.
            mWebView.loadUrl(TextUtils.equals(pol_tos, "tos") ? "file:///android_asset/tos.html" : "file:///android_asset/pol.html");
        }
    }

    private void initActionbar(String pol_tos) {
        // Uses the same "tos" test as the page choice, so the title always matches the loaded
        // page.
        tvTitlePolicy.setText(TextUtils.equals(pol_tos, "tos") ? getString(R.string.term_of_services_title) : getString(R.string.privacy_policy_title));
    }

    @OnClick
    public void onViewClicked() {
        onBackPressed();
    }
}
