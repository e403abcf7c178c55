/*
 * Shows the files saved in SavePathProvider.directory as a two-column grid, and offers a button
 * that opens the selfie camera when there are none. onCreate binds the views, registers with
 * EventBus and calls loadFiles. loadFiles runs LoadFilesTask on the AsyncTask thread pool: its
 * doInBackground calls getFiles, and its onPostExecute gives the list to the shared adapter and
 * switches the empty-state views. An UpdateDataEvent triggers another loadFiles, and onDestroy
 * unregisters and cancels any running task.
 */
package com.landafen.makeup.app.feature.album;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.landafen.makeupcore.modular.extra.CameraExtra;
import com.landafen.beautymakeup.selfiecamera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityUtils;
import unnamed.AlbumAdapter;
import unnamed.AlbumListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileComparators;
import unnamed.SavePathProvider;
import unnamed.SelfieModuleRouter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UpdateDataEvent;

public class AlbumActivity extends AppCompatActivity implements AlbumListener {
    /**
     * These four fields are assigned by AlbumActivity_ViewBinding when ButterKnife.bind runs, and
     * they stay null until then.
     */
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.btn_selfie_now) public TextView btnSelfie;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.tv_entry) public TextView tvEntry;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.rv_studio) public RecyclerView rvStudio;
    @BindView(com.landafen.beautymakeup.selfiecamera.R.id.progress_bar) public ProgressBar progressBar;

    /**
     * Shared with LoadFilesTask, which replaces its files list each time a load completes.
     */
    public AlbumAdapter adapter;
    /**
     * Holds only the most recent task, so loadFiles and onDestroy can cancel it.
     */
    public LoadFilesTask loadTask;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout, and every use of rvStudio below needs them.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; without this registration, onUpdateData
        // would never receive an UpdateDataEvent.
        EventBus.getDefault().register(this);

        rvStudio.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new AlbumAdapter(this);
        adapter.listener = this;
        rvStudio.setAdapter(adapter);
        // Initial load; the grid stays empty until onPostExecute delivers the list.
        loadFiles();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A task cancelled with cancel(true) gets onCancelled instead of onPostExecute, so a load
        // finishing late does not update the views of this destroyed activity.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public static final int DEFAULT_VALUE = 0;
    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.btn_selfie_now)
    public void onSelfieClicked() {
        FirebaseAnalytics.getInstance(this).logEvent("STUDIO_CLICK_SEKFIE", new Bundle());
        CameraExtra cameraEntry = new CameraExtra();
        // Passes the camera screen a mode and a task id through CameraExtra; they are read by the
        // selfie module, not here.
        cameraEntry.cameraMode = 7;
        cameraEntry.taskId = "MAIN_TO_SELFIE";
        SelfieModuleRouter.startSelfieCamera(this, cameraEntry);
        ActivityUtils.recordExit(this);
        // Finishing after starting the camera removes this album screen from the back stack.
        finish();
    }

    @OnClick(com.landafen.beautymakeup.selfiecamera.R.id.iv_back)
    public void onViewClicked() {
        FirebaseAnalytics.getInstance(this).logEvent("STUDIO_CLICK_BACK", new Bundle());
        onBackPressed();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which is where loadFiles must start its
     * AsyncTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(UpdateDataEvent event) {
        loadFiles();
    }

    /**
     * Each call cancels the previous task and starts a new one in loadTask, so only the latest
     * load delivers its listing.
     */
    public final void loadFiles() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadFilesTask();
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on a background thread through doInBackground. Each entry of
     * SavePathProvider.directory, subdirectories included, is rebuilt as a File from directory +
     * "/" + name, and the list is sorted with FileComparators.NEWEST_FIRST. For directory "/d"
     * holding "a.jpg" and "b.jpg", the result holds File("/d/a.jpg") and File("/d/b.jpg") in
     * comparator order. A missing or unreadable directory makes listFiles return null, and an
     * empty list is returned.
     */
    private List<File> getFiles() {
        List<File> models = new ArrayList<>();
        ArrayList<String> fileNames = new ArrayList<>();
        try {
            String directory = SavePathProvider.directory;
            File[] files = new File(directory).listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    fileNames.add(directory + "/" + files[i].getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!fileNames.isEmpty()) {
            for (String fileName : fileNames) {
                models.add(new File(fileName));
            }
            Collections.sort(models, FileComparators.NEWEST_FIRST);
        }
        return models;
    }

    /**
     * Declared as an inner class so it can reach progressBar, tvEntry, btnSelfie, adapter and
     * getFiles of the enclosing activity; onPreExecute and onPostExecute run on the UI thread.
     */
    public final class LoadFilesTask extends AsyncTask<Void, Void, List<File>> {
        public static final int DEFAULT_VALUE = 0;

        @Override public final void onPreExecute() {
            super.onPreExecute();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override public final List<File> doInBackground(Void... voids) {
            return getFiles();
        }

        @Override public final void onPostExecute(List<File> fileModels) {
            try {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                // An empty result shows the entry text and the selfie button as the empty state,
                // and a non-empty one hides them; in both cases the adapter gets the new list and
                // redraws.
                if (fileModels == null || fileModels.isEmpty()) {
                    tvEntry.setVisibility(View.VISIBLE);
                    btnSelfie.setVisibility(View.VISIBLE);
                    adapter.files = fileModels;
                    adapter.notifyDataSetChanged();
                } else {
                    tvEntry.setVisibility(View.GONE);
                    btnSelfie.setVisibility(View.GONE);
                    adapter.files = fileModels;
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Back handling only finishes this screen, and onViewClicked ends up here as well.
     */
    @Override public final void onBackPressed() {
        finish();
    }
}
