package unnamed;

import com.landafen.makeupcore.bean.MakeupFilter;

import java.util.List;

/**
 * What the filter loader tells the filter list.
 */
public interface FilterListView {
    void onLoadStart();

    void onLoadEnd();

    void showFilters(List<MakeupFilter> filters);
}
