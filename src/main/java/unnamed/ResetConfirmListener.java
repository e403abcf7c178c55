/*
 * Resets the face-lift fragment on confirm: for each BeautyType, writes its default into
 * BeautyState by ordinal, marks it changed and applies it, then refreshes the adapter and disables
 * reset.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The reset dialog's confirm: every beauty type goes back to its default value.
 */
public final class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final FaceLiftFragment fragment;

    public ResetConfirmListener(FaceLiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Already true while every applyValue call below runs.
        fragment.resetPending = true;
        BeautyState state = fragment.beautyState;
        for (BeautyType type : BeautyType.values()) {
            state.values[type.ordinal()] = type.getDefaultValue();
            state.changed[type.ordinal()] = true;
            fragment.applyValue(type, type.getDefaultValue());
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.setResetEnabled(false);
    }
}
