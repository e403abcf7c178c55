/*
 * On click, passes adapter.b of the position just before picker.P0().k1() to picker.R0.
 */
package unnamed;

import android.view.View;

public final class PreviousMonthClickListener implements View.OnClickListener {
  public final com.google.android.material.datepicker.a picker;
  public final com.google.android.material.datepicker.f adapter;

  public PreviousMonthClickListener(com.google.android.material.datepicker.a picker, com.google.android.material.datepicker.f adapter) {
    this.picker = picker;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    int firstVisibleItem = picker.P0().k1();
    // At position 0, or a negative value such as -1, the click does nothing.
    if (firstVisibleItem - 1 >= 0) {
      picker.R0(adapter.b(firstVisibleItem - 1));
    }
  }
}
