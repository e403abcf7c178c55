/*
 * ViewScrollHelper for a ListView, keeping a typed reference to the same list.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewDelegate extends ViewScrollHelper {
	public final ListView listView;

	public ListViewDelegate(ListView listView) {
		super(listView);

		this.listView = listView;
	}
}
