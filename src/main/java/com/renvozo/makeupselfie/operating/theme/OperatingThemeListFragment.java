/*
 * Shows a list of theme makeups and reports the one the user taps. loadMaterial marks the
 * requested material id and asks a presenter to load, and the presenter answers through showThemes
 * or showError, both of which end the loading state. The adapter and presenter exist only from
 * onViewCreated on, so loadMaterial must not be called earlier. The same listener object is passed
 * in onCreate and again in onDestroy, and it feeds download updates into the adapter.
 */
package com.renvozo.makeupselfie.operating.theme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvozo.makeupcore.bean.H5Param;
import com.renvozo.makeupcore.bean.ThemeMakeupConcrete;
import com.renvozo.makeupcore.fragment.BaseFragment;
import com.renvozo.makeupcore.widget.toast.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ModuleR;
import unnamed.ThemeDownloadEvent;
import unnamed.eg7;
import unnamed.og7;

public class OperatingThemeListFragment extends BaseFragment implements ThemeListContract.ThemeListView {

    private ThemeListAdapter adapter;
    /**
     * Created once for the fragment's life, so onDestroy passes the exact object that onCreate
     * passed.
     */
    private ThemeDownloadListener downloadListener = new ThemeDownloadListener();
    private ThemeMakeupPresenter presenter;
    private ThemeSelectListener themeSelectListener;
    private ThemeListAdapter.ThemeItemListener itemClickListener = new ThemeListAdapter.ThemeItemListener() {
        @Override
        public void onItemClick(ThemeMakeupConcrete themeMakeup) {
            if (themeSelectListener != null) {
                themeSelectListener.onThemeSelected(themeMakeup);
            }
        }
    };

    public void loadMaterial(H5Param h5Param) {
        // A null param returns before showLoading, so no hideLoading is needed on this path.
        if (h5Param == null) {
            return;
        }
        showLoading();
        // The selected id is set before load starts, so it is already in place whenever the
        // presenter's themes reach showThemes.
        adapter.setSelectedMaterialId(h5Param.getMaterialID());
        presenter.load(h5Param);
    }

    public void clearSelection(ThemeMakeupConcrete exclude) {
        adapter.setSelectedTheme(null);
    }

    public void setThemeSelectListener(ThemeSelectListener themeSelectListener) {
        this.themeSelectListener = themeSelectListener;
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
        hideLoading();
    }

    @Override
    public void showThemes(List<ThemeMakeupConcrete> themes) {
        hideLoading();
        adapter.setData(themes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eg7.b().j(downloadListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eg7.b().l(downloadListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ModuleR.layout.operating_camera_theme_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ThemeMakeupPresenter(this);
        adapter = new ThemeListAdapter((RecyclerView) view.findViewById(ModuleR.id.operating_camera_theme_list_rv), itemClickListener);
    }

    public class ThemeDownloadListener {
        @og7(threadMode = ThreadMode.MAIN)
        public void onThemeDownloadUpdate(ThemeDownloadEvent e) {
            // Updates can arrive after onCreate but before onViewCreated has built the adapter;
            // until then they are dropped.
            if (adapter != null) {
                adapter.updateDownloadState(e.theme);
            }
        }

        /**
         * The private constructor means only the enclosing fragment creates this listener.
         */
        private ThemeDownloadListener() {}
    }

    public interface ThemeSelectListener {
        void onThemeSelected(ThemeMakeupConcrete themeMakeupConcrete);
    }
}
