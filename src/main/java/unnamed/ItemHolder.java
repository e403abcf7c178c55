/*
 * Wraps one list row's view and caches its child views by id, so each id is searched in the view
 * tree only once; every typed accessor and setText go through getView, and the view is cast to
 * whatever type the caller assigns it to.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one list item, looked up once by id and kept.
 */
public class ItemHolder {
    public final View itemView;
    public final View rootView;
    public final SparseArray<View> views = new SparseArray<>();

    public ItemHolder(View view) {
        itemView = view;
        rootView = view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        // An id that is not found is stored as null, so its tree search repeats on every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so a wrong target type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public <T extends View> T findView(int id) {
        return getView(id);
    }

    public <T extends View> T findTypedView(int id) {
        return getView(id);
    }

    public <T extends View> T findViewById(int id) {
        return getView(id);
    }

    public ImageView getImageView(int id) {
        return getView(id);
    }

    public TextView getTextView(int id) {
        return getView(id);
    }

    public void setText(int id, CharSequence text) {
        // An id with no TextView under the row gives a NullPointerException here.
        getTextView(id).setText(text);
    }
}
