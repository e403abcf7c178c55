/*
 * Accessibility delegate that marks a view's node as labelled by the host layout's EditText
 * whenever one is present.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabeledByDelegate extends View.AccessibilityDelegate {
   public final LabelHost host;

   public LabeledByDelegate(LabelHost host) {
      this.host = host;
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(view, info);
      final EditText editText = this.host.layout.getEditText();
      // With no EditText the node keeps only what the base initialisation set.
      if (editText != null) {
         info.setLabeledBy(editText);
      }
   }
}
