/*
 * Feeds an ExpandableListView with album sections, each holding either model entries or images,
 * shown as a grid of columnCount cells per child row. Each group row is a title TextView whose
 * text depends on the section kind. Each child row is a horizontal LinearLayout with one
 * AlbumImageView per column. Rows are reused through view holders kept in the view tag.
 * getChildrenCount turns a section's item count into a row count, and getChildView maps a row back
 * to item indices. columnCount, itemWidth and itemMargin shape the cells when a row is first
 * built, so they need to be set before rows are created.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ModelAlbumBean;

import java.util.List;

public final class AlbumExpandableAdapter extends BaseExpandableListAdapter {
    public List<AlbumSection> sections;

    /**
     * -1 means no group is selected, and both notify methods reset it to this value.
     */
    public int selectedGroup = -1;
    public AlbumListener listener;
    /**
     * Number of cells per child row. It defaults to 3 and sizes each ChildViewHolder's array when
     * a row view is first created.
     */
    public int columnCount;
    public int itemMargin;
    /**
     * Width and height in pixels of each square cell; it stays 0 until a caller sets it.
     */
    public int itemWidth;
    /**
     * Optional. When it is null, non-camera cells are not loaded and keep whatever image they last
     * showed.
     */
    public AlbumImageBinder imageLoader;

    public AlbumExpandableAdapter(List<AlbumSection> list) {
        this.sections = list;
        columnCount = 3;
    }

    @Override
    public int getGroupCount() {
        // A null section list reads as zero groups.
        return sections == null ? 0 : sections.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        AlbumSection section = sections.get(groupPosition);
        List<? extends Object> entries;
        if (section.isModel) {
            entries = section.models;
            if (entries == null) return 0;
        } else {
            entries = section.images;
            if (entries == null) return 0;
        }
        // Rounds up so a partial last row still counts: 7 items over 3 columns gives ceil(2.33) =
        // 3 rows, and an empty list gives 0.
        return (int) Math.ceil(1D * entries.size() / columnCount);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Indexes the raw item list with childPosition, so it returns one item, not the row of
        // columnCount items that getChildView shows.
        Object childData = null;
        AlbumSection section = sections.get(groupPosition);
        if (section.isModel) {
            List<ModelAlbumBean> entries = section.models;
            if (entries == null) return null;
            childData = entries.get(childPosition);
        } else {
            List<AlbumImage> entries = section.images;
            if (entries == null) return null;
            childData = entries.get(childPosition);
        }
        return childData;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids repeat across groups, and hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Builds the title view in code and stores a holder in its tag; recycled views skip this
        // and reuse that holder.
        if (convertView == null) {
            TextView nameView = new TextView(parent.getContext());
            nameView.setTextAppearance(parent.getContext(), com.landafen.media.tools.java.R.style.Base_TextAppearance_AppCompat_SearchResult_Title);
            nameView.setId(R.id.album_elv_group_item_name_tv);
            convertView = nameView;
            holder = new GroupViewHolder();
            // The view was just given this id, so the lookup returns nameView itself.
            holder.nameView = (TextView) convertView.findViewById(R.id.album_elv_group_item_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        AlbumSection section = sections.get(groupPosition);
        if (section.isModel) {
            holder.nameView.setText(R.string.album_select_model);
        } else {
            holder.nameView.setText(R.string.album_select_image);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        ChildViewHolder holder;
        if (view == null) {
            LinearLayout layout = new LinearLayout(parent.getContext());
            view = layout;
            // Bottom padding spaces rows apart by the same itemMargin used between columns.
            layout.setPadding(0, 0, 0, itemMargin);

            holder = new ChildViewHolder();
            AlbumImageView item;
            LinearLayout.LayoutParams lp;
            for (int i = 0; i < columnCount; i++) {
                item = new AlbumImageView(layout.getContext());
                item.setId(R.id.album_elv_child_item_img_siv);
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                lp = new LinearLayout.LayoutParams(itemWidth, itemWidth);
                // Only cells after the first get a left margin, so a row is columnCount *
                // itemWidth + (columnCount - 1) * itemMargin wide.
                if (i > 0) lp.leftMargin = itemMargin;
                layout.addView(item, lp);
                holder.itemViews[i] = item;
            }
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        // Fill in data
        AlbumSection section = sections.get(groupPosition);
        List<? extends Object> items;
        if (section.isModel) {
            items = section.models;
        } else {
            items = section.images;
        }
        final int totalItemCount = items.size();
        // Index of this row's first item: row 2 with 3 columns starts at item 6. The loop covers
        // at most columnCount items and stops early at the end of the list.
        int absPosition = columnCount * childPosition;
        int vIndex = 0;
        Object obj = null;
        Uri rawUri = null;
        AlbumImageView itemView;
        for (int i = absPosition; i < totalItemCount && i < absPosition + columnCount; i++, vIndex++) {
            if (section.isModel) {
                obj = (ModelAlbumBean) items.get(i);
                rawUri = ((ModelAlbumBean) obj).getUriFromPath();
            } else {
                obj = (AlbumImage) items.get(i);
                rawUri = ((AlbumImage) obj).uri;
            }
            itemView = holder.itemViews[vIndex];
            itemView.setVisibility(View.VISIBLE);
            // The listener is rebuilt on every bind with the item and its absolute index, so a
            // recycled cell carries the item it now shows.
            itemView.setOnClickListener(new AlbumItemClickListener(holder, obj, i));
            boolean refresh = true;
            if (obj instanceof AlbumImage) {
                AlbumImage image = (AlbumImage) obj;
                refresh = AlbumImageStore.cameraEntry == image;// camera entry shows a fixed placeholder image
                if (refresh) {
                    // Clears the cell through ImageLoader before setting the drawable; continue
                    // then skips the URI load below.
                    ImageLoader.clear(itemView);
                    itemView.setImageResource(R.drawable.album_camera_layer);
                    continue;
                }
            }
            if (imageLoader != null) {
                imageLoader.load(rawUri, itemView);
            }
        }
        // Only the last row hides surplus cells. With 7 items over 3 columns, 7 % 3 = 1 cell stays
        // visible. A full last row (remainder 0) keeps all columnCount cells visible.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            int lastRowItemCount = totalItemCount % columnCount;
            if (totalItemCount > 0 && lastRowItemCount == 0) {
                lastRowItemCount = columnCount;
            }
            for (int i = 0; i < columnCount; i++) {
                itemView = holder.itemViews[i];
                if (i < lastRowItemCount) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.INVISIBLE);//keep original size
                }
            }
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface AlbumListener {

    }

    /**
     * The array length is fixed from columnCount when the holder is created.
     */
    public final class ChildViewHolder {
        public AlbumImageView[] itemViews;

        public ChildViewHolder() {
            itemViews = new AlbumImageView[columnCount];
        }
    }

    public final class GroupViewHolder {
        public TextView nameView;
    }

    @Override
    public void notifyDataSetChanged() {
        selectedGroup = -1;// reset on data set changed
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        selectedGroup = -1;// reset on data set invalidated
        super.notifyDataSetInvalidated();
    }
}
