/*
 * Shows either the terms of service or the privacy policy from bundled asset pages in a WebView,
 * choosing the title and page from the pol_tos extra; the back icon leaves the screen.
 */
package com.landafen.makeup.app.feature;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landafen.beautymakeup.selfiecamera.R;

public class PolicyViewWeb extends AppCompatActivity {
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.tv_title_policy)
    public TextView tvTitlePolicy;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_view);
        ButterKnife.bind(this);
        WebView webView = findViewById(com.landafen.beautymakeup.selfiecamera.R.id.web_view);
        WebSettings settings = webView.getSettings();
        // Network images are blocked and JavaScript is on for the asset pages, and SINGLE_COLUMN
        // layout fits content to the view's width.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBlockNetworkImage(true);
        settings.setNeedInitialFocus(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Only the exact value "tos" selects the terms; a missing extra gives null, which
        // TextUtils.equals compares without throwing, so any other value shows the privacy title
        // and pol.html.
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("pol_tos");
            if (TextUtils.equals(type, "tos")) {
                tvTitlePolicy.setText(getString(com.landafen.beautymakeup.selfiecamera.R.string.term_of_services_title));
            } else {
                tvTitlePolicy.setText(getString(com.landafen.beautymakeup.selfiecamera.R.string.privacy_policy_title));
            }
            if (TextUtils.equals(type, "tos")) {
                webView.loadUrl("file:///android_asset/tos.html");
            } else {
                webView.loadUrl("file:///android_asset/pol.html");
            }
        }
    }

    /**
     * Bound to iv_back through BackClickListener, and behaves like the system back key.
     */
    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
