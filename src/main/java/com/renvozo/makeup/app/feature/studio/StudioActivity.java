/*
 * Shows the saved files from XFaceDir.ROOT_PATH in a two-column grid, with an empty-state message
 * and a selfie button when there are none. Data is reloaded on creation, after a delete completes,
 * and whenever a StudioEvent arrives on the main thread through the event bus. The activity joins
 * the bus in onCreate and leaves it in onDestroy. Deletes and shares come back from the adapter
 * through the StudioListener callbacks. For non-purchased users an interstitial is loaded up front
 * and shown on Back, and dismissing it finishes the activity.
 */
package com.renvozo.makeup.app.feature.studio;

import ad.mediator.channel.admob.AdMobInterstitialOptions;
import ad.mediator.interstitial.InterstitialAdMediator;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvozo.makeup.app.feature.XFaceDir;
import com.renvozo.makeup.app.feature.ads.AdUtil;
import com.renvozo.makeup.app.feature.ads.InterAdListenerImpl;
import com.renvozo.makeup.app.feature.util.AppPref;
import com.renvozo.makeup.app.feature.util.AppUtils;
import com.renvozo.makeupcore.modular.launcher.CameraLauncher;
import com.renvozo.makeupcore.modular.extra.CameraExtra;
import com.renvozo.makeupcore.util.ActivityTransitions;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppAlertDialog;
import unnamed.BaseActivity;
import unnamed.DialogCancelListener;
import unnamed.EventBusProvider;
import unnamed.EventSubscribe;
import unnamed.FileComparators;
import unnamed.FileDeleteListener;

public class StudioActivity extends BaseActivity implements StudioListener {

    public static final int DEFAULT_ZERO = 0;
    private InterstitialAdMediator interStudio;

    @BindView(R.id.rv_studio)
    public RecyclerView rvStudio;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.tv_entry)
    public TextView tvEntry;
    @BindView(R.id.btn_selfie_now)
    public TextView btnSelfie;

    /**
     * Called after a delete finishes. It rebuilds the list from disk, hides the progress bar shown
     * during deletion, and confirms with a toast.
     */
    public void onDeleteComplete() {
        loadData();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        Toast.makeText(this, "Delete Success!", Toast.LENGTH_SHORT).show();

    }

    /**
     * Lists the entries directly inside the root folder as full paths built as root + "/" + name.
     * listFiles returns null when the folder is missing or unreadable, which yields an empty list.
     */
    private List<String> getAllFile() {
        List<String> listPath = new ArrayList<>();
        try {
            String allFile = XFaceDir.ROOT_PATH;
            File[] listAllFile = new File(allFile).listFiles();

            if (listAllFile != null) {
                for (int i = 0; i < listAllFile.length; i++) {
                    listPath.add(allFile + "/" + listAllFile[i].getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listPath;
    }

    /**
     * Only called for non-purchased users, so interStudio stays null for purchased ones and
     * onBackPressed falls through to finish.
     */
    private void initStudioAd() {
        InterstitialAdMediator.Builder builderInter = new InterstitialAdMediator.Builder(this);
        ((InterstitialAdMediator.Builder) builderInter.setAdMobOptions(interAdmob()))
                .setAdPlacementName("studio")
                .setEnabled(AdUtil.isEnableInterAlbumAd());
        interStudio = builderInter
                .setListener(new InterAdListenerImpl() {
                    @Override
                    public void onAdDismissed(InterstitialAdMediator mediator) {
                        super.onAdDismissed(mediator);
                        finish();
                    }
                })
                .build();
        interStudio.load();
    }

    private AdMobInterstitialOptions interAdmob() {
        return new AdMobInterstitialOptions()
                .setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                .setEnabled(true);
    }

    /**
     * Rebuilds the whole grid on every call. It converts the paths to File objects, sorts them
     * with FileComparators.NAME_ORDER, toggles the empty-state views, and installs a fresh adapter
     * and layout manager.
     */
    private void loadData() {
        try {
            List<File> files = new ArrayList<>();
            for (String strFile : getAllFile()) {
                files.add(new File(strFile));
            }
            Collections.sort(files, FileComparators.NAME_ORDER);
            // The empty state shows only when the folder has no entries; with three files, both
            // the entry text and the selfie button are hidden.
            tvEntry.setVisibility(getAllFile().size() > 0 ? View.GONE : View.VISIBLE);
            btnSelfie.setVisibility(getAllFile().size() > 0 ? View.GONE : View.VISIBLE);

            rvStudio.setLayoutManager(new GridLayoutManager(this, 2));
            StudioAdapter studioAdapter = new StudioAdapter(this, files)
                    .setStudioListener(this);
            rvStudio.setAdapter(studioAdapter);
            studioAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * For non-purchased users with a loaded ad, Back shows the interstitial and leaves finishing
     * to the ad's dismiss callback. Otherwise it finishes immediately.
     */
    @Override
    public void onBackPressed() {
        if (interStudio != null && interStudio.isAdLoaded() && !AppPref.get(this).isPurchased()) {
            interStudio.show();
        } else {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);
        ButterKnife.bind(this);
        // Registering before loadData means any StudioEvent posted while the activity exists
        // triggers a reload. The matching unregister is in onDestroy.
        EventBusProvider.getDefault().register(this);
        loadData();
        if (!AppPref.get(this).isPurchased()) {
            initStudioAd();
        }
    }

    @OnClick(R.id.btn_selfie_now)
    public void onSelfieClicked() {
        // Launches the camera with a fixed mWhat value and a statistic source tag. It then
        // finishes, so the studio is not left behind the camera screen.
        CameraExtra cameraExtra = new CameraExtra();
        cameraExtra.mWhat = 7;
        cameraExtra.mStatisticFrom = "MAIN_TO_SELFIE";
        CameraLauncher.launch(this, cameraExtra);
        ActivityTransitions.applyTransition(this);
        finish();
    }

    @Override
    public void onDeleteClick(String uri) {
        View viewDelete = View.inflate(this, R.layout.dialog_delete_file, null);
        AppAlertDialog.AlertDialogBuilder builder = new AppAlertDialog.AlertDialogBuilder(this);
        builder.setView(viewDelete);
        AppAlertDialog dialogDelete = builder.create();
        dialogDelete.show();
        dialogDelete.setCanceledOnTouchOutside(false);
        viewDelete.findViewById(R.id.btn_delete).setOnClickListener(new FileDeleteListener(this, dialogDelete, uri));
        viewDelete.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelListener(dialogDelete));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusProvider.getDefault().unregister(this);
    }

    @Override
    public void onShareClick(String filePath, String fileType) {
        AppUtils.shareFile(this, filePath, fileType);
    }

    /**
     * Event bus subscriber delivered on the main thread, so loadData can touch views directly.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(StudioEvent studioEvent) {
        loadData();
    }
}
