/*
 * Contract for filling a view holder from an item's data and recording the item's position.
 */
package unnamed;

import android.view.View;

public abstract interface ItemBinder
{
  public abstract void bind(ItemViewHolder<? extends View> holder, ItemData item);

  public abstract void setPosition(int position);
}
