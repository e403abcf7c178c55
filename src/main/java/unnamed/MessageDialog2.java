/*
 * Dialog that shows one button per string item, built through its nested Builder. The builder
 * inflates a list layout, limits the scroll area height when there are more than four items, and
 * adds a flat button for each item. When a listener is set, tapping a button dismisses the dialog
 * and, treating the listener as a SecurityProgramClickListener, builds a settings URL from the
 * program at the same index and passes it to the listener's callback. The dialog is cancelable and
 * closes on an outside touch.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.landafen.library.camera.MTCamera;
import com.landafen.beautymakeup.selfiecamera.R;

import java.util.Objects;

public final class MessageDialog2 extends BaseDialog {

    public MessageDialog2(Context context, int style) {
        super(context, style);
    }

    public static final class Builder {
        public Context context;
        /**
         * When null, buttons are added without click handlers, so tapping them does nothing.
         */
        public ItemClickListener listener;
        /**
         * When null, no buttons are added and the dialog shows the bare inflated layout.
         */
        public String[] items;

        public Builder(Context context) {
            this.context = context;
        }

        public final MessageDialog2 build() {
            final MessageDialog2 dialog = new MessageDialog2(this.context, R.style.MDDialog_Compat_Alert);
            final LayoutInflater layoutInflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            final View layout = layoutInflater.inflate(R.layout.md_list_dialog, null);
            if (this.items != null) {
                // Button height h also sizes the scroll area: with more than four items it is 4.5
                // buttons tall, e.g. h = 120 gives 540 px so the list scrolls; with four or fewer
                // it wraps its content (-1 fills the width, -2 wraps).
                int h = context.getResources().getDimensionPixelOffset(R.dimen.md_dialog_button_height);
                ((ScrollView) layout.findViewById(R.id.scrollview_item)).setLayoutParams(items.length > 4 ? new LinearLayout.LayoutParams(-1, (int) Double.parseDouble(String.valueOf(h*4.5))) : new LinearLayout.LayoutParams(-1, -2));
                LinearLayout linearlayout = (LinearLayout) layout.findViewById(R.id.llayout_item);
                for (int i = 0; i < this.items.length; ++i) {
                    // Final copy of the loop index so the click handler can capture it and look up
                    // the program at the same position.
                    final int j = i;
                    String item = this.items[j];
                    final Button button = (Button) LayoutInflater.from(context).inflate(R.layout.dialog_common_flat_btn, null);
                    button.setLayoutParams(new LinearLayout.LayoutParams(-2, h));
                    button.setText(item);
                    if (this.listener != null)
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // The dialog is dismissed before the listener work, so it closes
                                // even when building the URL throws.
                                dialog.dismiss();
                                ItemClickListener listener = Builder.this.listener;
                                // The listener must be a SecurityProgramClickListener. A failed cast
                                // happens outside the try and is not caught.
                                SecurityProgramClickListener programListener = (SecurityProgramClickListener) listener;
                                Objects.requireNonNull(programListener);
                                try {
                                    // programs is indexed by button position, so it needs at least
                                    // as many entries as items; a shorter list throws inside the
                                    // try and is only logged.
                                    String security = MakeupUtils.buildSettingUrl((MTCamera.SecurityProgram) programListener.programs.get(j));
                                    XLog.debug(">>>permission url = " + security);
                                    programListener.callback.onMakeupPathChanged(security);
                                }
                                catch (Exception e) {
                                    XLog.error(e);
                                }
                            }
                        });
                    linearlayout.addView(button);
                }
            }
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * Marker interface with no methods; the click handler casts it to SecurityProgramClickListener
     * to use it.
     */
    public interface ItemClickListener {
    }
}
