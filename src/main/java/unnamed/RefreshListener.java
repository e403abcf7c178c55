package unnamed;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.landafen.beautymakeup.selfiecamera.R;

/**
 * Pull to refresh on the material center: the lists come from the local database, so the pages
 * are rebuilt from it and the spinner stops.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Activity activity;

    public RefreshListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ((ViewPager) activity.findViewById(R.id.material_center_vp)).getAdapter().notifyDataSetChanged();
        ((SwipeRefreshLayout) activity.findViewById(R.id.material_center_srl)).setRefreshing(false);
    }
}
