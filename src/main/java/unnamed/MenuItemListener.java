package unnamed;

import android.view.MenuItem;

/** Callbacks for items of a menu. */
public interface MenuItemListener {
  void onMenuItemClicked(androidx.appcompat.view.menu.e menu, MenuItem item);

  void onMenuItemHovered(androidx.appcompat.view.menu.e menu, MenuItem item);
}
