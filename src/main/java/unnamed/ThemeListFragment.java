package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.download.DownloadState;
import com.landafen.makeupcore.bean.download.DownloadStateUtil;
import com.landafen.makeupcore.widget.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that lists makeup themes. The presenter and panel are created in j0, and download
 * progress arrives through the subscriber.
 */
public class ThemeListFragment
extends BaseFragment
implements ThemeListView {
    public ThemeListPresenter adapter;
    public ThemeMakeupPanel.SelectionListener adapterListener;
    public ThemeListCallback listener;
    public ThemeMakeupPanel themeAdapter;
    public ThemeDownloadSubscriber subscriber;

    public ThemeListFragment() {
        this.subscriber = new ThemeDownloadSubscriber();
        this.adapterListener = new ThemeMakeupPanel.SelectionListener(){};
    }

    @Override
    public final void showThemes(List<ThemeMakeupConcrete> list) {
        hideLoading();
        ThemeMakeupPanel panel = this.themeAdapter;
        // The panel list is cleared first, so no stale theme survives a reload, even when the new
        // list is empty.
        panel.concretes.clear();
        ThemeMakeupConcrete selected = null;
        if (!MakeupUtils2.isEmpty(list)) {
            panel.concretes.addAll(list);
        }
        panel.adapter.notifyDataSetChanged();
        panel.loaded = true;
        if (!MakeupUtils2.isEmpty(panel.concretes)) {
            for (ThemeMakeupConcrete concrete : (ArrayList<ThemeMakeupConcrete>) panel.concretes) {
                // The theme matching the stored selected id is preferred. Otherwise the first
                // theme is used.
                if (concrete.getMakeupId().equals(panel.selectedMakeupId)) {
                    selected = concrete;
                    break;
                }
            }
            if (selected == null) {
                selected = (ThemeMakeupConcrete) panel.concretes.get(0);
            }
            // A theme without an id is neither scrolled to nor applied or downloaded.
            if (selected != null && !TextUtils.isEmpty(selected.getMakeupId())) {
                int index = panel.concretes.indexOf(selected);
                if (index != -1) {
                    panel.recyclerView.scrollToPosition(index);
                    RecyclerScrollHelper.scrollToCenter(panel.layoutManager, panel.recyclerView, index);
                    DownloadState state = DownloadStateUtil.getDownloadState(selected);
                    // A finished download is applied at once, and an INIT one starts downloading.
                    // Any other state, such as downloading, only scrolls.
                    if (state == DownloadState.FINISH) {
                        panel.applyTheme(selected);
                        return;
                    }
                    if (state == DownloadState.INIT) {
                        panel.downloadTheme(selected, new ThemeMakeupPanel.DownloadCallback(panel, selected));
                    }
                }
            }
        }
    }

    @Override
    public final void V(Bundle bundle) {
        super.V(bundle);
        // Registered here and unregistered in X, so download events stop arriving once X has run.
        EventHub.getInstance().register(this.subscriber);
    }

    @Override
    public final View W(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.operating_camera_theme_list_fragment, group, false);
    }

    @Override
    public final void X() {
        super.X();
        EventHub.getInstance().unregister(this.subscriber);
    }

    @Override
    public final void showError(String message) {
        ToastHelper.show(message);
        hideLoading();
    }

    @Override
    public final void j0(View view, Bundle bundle) {
        this.adapter = new ThemeListPresenter(this);
        this.themeAdapter = new ThemeMakeupPanel((RecyclerView) view.findViewById(R.id.operating_camera_theme_list_rv), this.adapterListener);
    }

    public final class ThemeDownloadSubscriber {
        @SubscribeEvent(threadMode=ThreadMode.MAIN)
        public void onThemeDownloadUpdate(ThemeMakeupHolder themeMakeupHolder) {
            // An event can arrive before j0 has built the panel. In that case there is nothing to
            // update.
            ThemeMakeupPanel panel = ThemeListFragment.this.themeAdapter;
            if (panel == null) {
                return;
            }
            ThemeMakeupConcrete themeMakeupConcrete = themeMakeupHolder.theme;
            int n = panel.concretes.indexOf(themeMakeupConcrete);
            // Ignores themes that are not in the current list.
            if (n == -1) {
                return;
            }
            // While downloading, a progress payload asks for a partial rebind. Other states pass
            // null, which rebinds the whole item.
            String payload = DownloadStateUtil.getDownloadState(themeMakeupConcrete) == DownloadState.DOWNLOADING
                    ? "UPDATE_PROGRESS" : null;
            panel.adapter.notifyItemChanged(n, payload);
        }
    }

    public static interface ThemeListCallback {
    }

}
