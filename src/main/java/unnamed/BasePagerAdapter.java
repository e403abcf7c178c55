package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.landafen.beautymakeup.selfiecamera.R;

import java.util.List;

/**
 * A pager of one page an item: each page inflates layoutId and bindView fills it. While
 * forceRefresh is set, a data change rebuilds every page.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {
    public final List<T> items;
    public int layoutId = R.layout.material_detail_page_item;
    public boolean forceRefresh;

    public BasePagerAdapter(List<T> items) {
        this.items = items;
    }

    public abstract void bindView(View contentView, T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
        view.setTag(R.id.material_detail_page_position, position);
        bindView(view, items.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return forceRefresh ? POSITION_NONE : POSITION_UNCHANGED;
    }

    /** The position of a page's view, or -1 for a view this adapter did not make. */
    public final int getPosition(View view) {
        Object position = view.getTag(R.id.material_detail_page_position);
        return position instanceof Integer ? (Integer) position : -1;
    }
}
