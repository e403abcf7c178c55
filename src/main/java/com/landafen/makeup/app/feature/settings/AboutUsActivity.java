/*
 * Shows the app version on an about screen, posts an UpdateRunnable two seconds after creation,
 * and routes four tappable views to one click handler. That handler goes back, opens PolicyViewWeb
 * for the terms or the privacy policy, or opens the app's store rating page through RateUtils.
 * onCreate must set the layout before ButterKnife.bind so the annotated fields and the click
 * handler can be wired. initViews runs after binding because it writes to tvVersionApp.
 */
package com.landafen.makeup.app.feature.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landafen.makeup.app.feature.PolicyViewWeb;
import com.landafen.beautymakeup.selfiecamera.R;

import unnamed.BaseActivity;
import unnamed.RateUtils;
import unnamed.UpdateRunnable;

/**
 * 关于
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.tv_version_app)
    public TextView tvVersionApp;

    @BindView(R.id.about_text_update)
    public TextView textUpdate;

    @BindView(R.id.about_progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.layout_update)
    public RelativeLayout layoutUpdate;

    @BindView(R.id.about_btn_update)
    public TextView tvUpdateBtn;

    private boolean doubleClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // call has just set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The version name fills the about_version format string; if the lookup failed, an empty
        // string is inserted instead.
        tvVersionApp.setText(getString(R.string.about_version, getCurrentAppVersionName()));
        Handler handler = new Handler(Looper.getMainLooper());
        // The handler is tied to the main looper, so the runnable runs on the UI thread 2000 ms
        // after setup.
        handler.postDelayed(new UpdateRunnable(this), 2000);
    }

    /**
     * Reads versionName for this app's own package through PackageManager; any exception leaves
     * the result as "".
     */
    public String getCurrentAppVersionName() {
        String versionName = "";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            // fall back to an empty version name
        }
        return versionName;
    }

    @OnClick({R.id.about_btn_update, R.id.iv_back, R.id.layout_privacy_policy, R.id.layout_terms})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.layout_terms) {
            Intent intentApp = new Intent(this, PolicyViewWeb.class);
            // The terms and privacy entries open the same screen and differ only by the value
            // "tos" or "pol" under the "pol_tos" extra.
            intentApp.putExtra("pol_tos", "tos");
            startActivity(intentApp);
        } else if (id == R.id.layout_privacy_policy) {
            Intent intentApp = new Intent(this, PolicyViewWeb.class);
            intentApp.putExtra("pol_tos", "pol");
            startActivity(intentApp);
        } else if (id == R.id.about_btn_update) {
            // The update is taken from the app's store page.
            RateUtils.rateApp(this, getPackageName());
        }
    }

}
