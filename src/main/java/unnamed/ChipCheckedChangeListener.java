/*
 * Forwards a chip's checked change in two steps: first to the group listener attached to the chip,
 * which notifies the group only when the group's state changed, then to the chip's own external
 * listener.
 */
package unnamed;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.util.Objects;

public final class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final Chip chip;

  public ChipCheckedChangeListener(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    CheckableView.OnCheckedListener<Chip> internalListener = this.chip.l;
    if (internalListener != null) {
      // Any internal listener is assumed to be a ChipGroupCheckedListener; another type throws
      // ClassCastException.
      ChipGroupCheckedListener groupListener = (ChipGroupCheckedListener) internalListener;
      Objects.requireNonNull(groupListener);
      if (isChecked) {
        if (groupListener.group.check(this.chip)) {
          groupListener.group.notifyCheckedChanged();
        }
      } else {
        ChipCheckGroup group = groupListener.group;
        // Unchecking passes the group's selectionRequired flag, and a false result from uncheck
        // skips the notification.
        if (group.uncheck(this.chip, group.selectionRequired)) {
          groupListener.group.notifyCheckedChanged();
        }
      }
    }
    // Runs whether or not a group listener is attached.
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener =
        this.chip.k;
    if (onCheckedChangeListener != null) {
      onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
    }
  }
}
