/*
 * The fragment serves as the ThemeListView for its presenter, and the presenter's results come
 * back through showThemes or showError. loadMaterial stores the page's material id as the panel's
 * themeId before loading. showThemes then refills the panel and selects the look with that id,
 * falling back to the first look. A selected look that is already downloaded is applied, and one
 * in INIT state starts a download. showThemes and loadMaterial use the presenter and panel, which
 * exist only after onViewCreated.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.H5Param;
import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that lists makeup themes. The presenter and panel are created in onViewCreated, which
 * then loads the looks of the H5Param in its arguments, and download progress arrives through the
 * subscriber.
 */
public class ThemeListFragment
extends BaseFragment
implements ThemeListView {
    /**
     * Holds the ThemeListPresenter despite its name; null until onViewCreated.
     */
    public ThemeListPresenter adapter;
    /**
     * Created in the constructor and passed to the panel when the view is built.
     */
    public ThemeMakeupPanel.SelectionListener adapterListener;
    public ThemeListCallback listener;
    public ThemeMakeupPanel themeAdapter;
    /**
     * Created in the constructor so onCreate can register it before any view exists.
     */
    public ThemeDownloadSubscriber subscriber;

    public ThemeListFragment() {
        this.subscriber = new ThemeDownloadSubscriber();
        this.adapterListener = new ThemeListSelection(this);
    }

    @Override
    public final void showThemes(List<ThemeMakeupConcrete> list) {
        // The loading indicator is hidden on this path, and on the showError path as well.
        hideLoading();
        ThemeMakeupPanel panel = this.themeAdapter;
        // The list is replaced, not merged. A null or empty list leaves the panel empty and skips
        // selection.
        panel.items.clear();
        ThemeMakeupConcrete selected = null;
        if (!MakeupUtils2.isNullOrEmpty(list)) {
            panel.items.addAll(list);
        }
        panel.adapter.notifyDataSetChanged();
        panel.pendingApply = true;
        if (!MakeupUtils2.isNullOrEmpty(panel.items)) {
            for (ThemeMakeupConcrete concrete : (ArrayList<ThemeMakeupConcrete>) panel.items) {
                // Looks with a null makeup id never match. With themeId "A" and ids
                // [null,"B","A"], the third look is selected.
                if (concrete.getMakeupId() != null && concrete.getMakeupId().equals(panel.themeId)) {
                    selected = concrete;
                    break;
                }
            }
            if (selected == null) {
                // When no id matches, the first look is used, including when themeId is null.
                selected = (ThemeMakeupConcrete) panel.items.get(0);
            }
            // A selected look whose own makeup id is empty is not scrolled to, applied or
            // downloaded.
            if (selected != null && !TextUtils.isEmpty(selected.getMakeupId())) {
                int index = panel.items.indexOf(selected);
                if (index != -1) {
                    panel.recyclerView.scrollToPosition(index);
                    panel.layoutManager.scrollToPositionCenter(index);
                    DownloadState state = DownloadStateUtil.getDownloadState(selected);
                    // FINISH applies the look and returns. INIT starts a download with a callback
                    // bound to this look. Any other state, such as DOWNLOADING, only scrolls.
                    if (state == DownloadState.FINISH) {
                        panel.applyConcrete(selected);
                        return;
                    }
                    if (state == DownloadState.INIT) {
                        panel.startDownload(selected, new ThemeMakeupPanel.DownloadCallback(panel, selected));
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy, so download events stop arriving once
        // onDestroy has run.
        EventBus.getDefault().register(this.subscriber);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.operating_camera_theme_list_fragment, group, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this.subscriber);
    }

    @Override
    public final void showError(String message) {
        // Only the message and the loading state change; the panel keeps its previous items.
        ToastHelper.show(message);
        hideLoading();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.adapter = new ThemeListPresenter(this);
        // The layout must contain the theme list RecyclerView. Both the presenter and the panel
        // are built before loadMaterial, which uses them.
        this.themeAdapter = new ThemeMakeupPanel((RecyclerView) view.findViewById(R.id.operating_camera_theme_list_rv), this.adapterListener);
        // Missing arguments, or a missing "H5Param" entry, give null, so nothing loads and the
        // list stays empty.
        loadMaterial(getArguments() == null ? null : (H5Param) getArguments().getSerializable("H5Param"));
    }

    /**
     * A null param is ignored. The page's look is chosen first once the looks are shown.
     */
    public final void loadMaterial(H5Param h5Param) {
        if (h5Param == null) {
            return;
        }
        showLoading();
        // Set before load so that showThemes can match the results against it.
        this.themeAdapter.themeId = h5Param.getMaterialID();
        this.adapter.load();
    }

    public final class ThemeDownloadSubscriber {
        @Subscribe(threadMode=ThreadMode.MAIN)
        public void onThemeDownloadUpdate(ThemeMakeupHolder themeMakeupHolder) {
            // An event can arrive before onViewCreated has built the panel. In that case there is nothing to
            // update.
            ThemeMakeupPanel panel = ThemeListFragment.this.themeAdapter;
            if (panel == null) {
                return;
            }
            ThemeMakeupConcrete themeMakeupConcrete = themeMakeupHolder.theme;
            // indexOf uses equals, and an event for a look that is not in the panel is dropped.
            int n = panel.items.indexOf(themeMakeupConcrete);
            if (n == -1) {
                return;
            }
            // While downloading, the payload lets the adapter receive a partial-update marker in
            // its payload list. Any other state passes null, which requests a full rebind of that
            // item.
            String payload = DownloadStateUtil.getDownloadState(themeMakeupConcrete) == DownloadState.DOWNLOADING
                    ? "UPDATE_PROGRESS" : null;
            panel.adapter.notifyItemChanged(n, payload);
        }
    }

    public static interface ThemeListCallback {
    }

    /**
     * The panel's selection listener; the panel reaches this fragment's callback through it.
     */
    public static final class ThemeListSelection implements ThemeMakeupPanel.SelectionListener {
        public final ThemeListFragment _fragment;

        public ThemeListSelection(ThemeListFragment fragment) {
            this._fragment = fragment;
        }
    }

}
