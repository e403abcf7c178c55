/*
 * Handles taps on the part-makeup toggle. For the blusher parts it flips between the two blusher
 * panels, updates the title and reloads the matching part. For the mouth and other supported parts
 * it toggles their menu state and then refreshes the menu layout.
 */
package unnamed;

import android.view.View;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.widget.toast.ToastHelper;
import com.landafen.makeupsenior.BeautyMakeupActivity;
import com.landafen.makeupsenior.widget.PartMakeupMenuLayout;

import java.util.Objects;

public final class BlusherClickListener implements View.OnClickListener {
    public final BeautyPartMakeupFragment fragment;

    public BlusherClickListener(BeautyPartMakeupFragment beautyPartMakeupFragment) {
        this.fragment = beautyPartMakeupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentPartId = this.fragment.getCurrentPartId();
        // Parts 3 and 601 both count as blusher, so either one takes this branch.
        if (currentPartId == 3 || currentPartId == 601) {
            MakeupSession session = MakeupSession.Holder.INSTANCE;
            // The material lookup uses the current part id; a result of -1 skips the switch and
            // shows a tip toast instead.
            if (session.getMaterialId(this.fragment.getCurrentPartId()) != -1) {
                // Throws NullPointerException before the shared static flag is flipped, so a
                // missing layout leaves the flag untouched.
                Objects.requireNonNull(this.fragment.menuLayout);
                // Switch between the blusher type and blusher color panels
                PartMakeupMenuLayout.PartType.BLUSHER.mIsInitial = !PartMakeupMenuLayout.PartType.BLUSHER.mIsInitial;
                // Part 3 is marked in the session whichever panel is about to open.
                session.setPartState(3, true);
                // Read after the flip: true opens part 601 with the color label, false opens part
                // 3 with the type label.
                if (this.fragment.menuLayout.getIsBlusherMode()) {
                    BeautyPartMakeupFragment beautyPartMakeupFragment = this.fragment;
                    BeautyMakeupActivity beautyMakeupActivity = beautyPartMakeupFragment.hostActivity;
                    // With no host activity only the title is skipped; the part still loads.
                    if (beautyMakeupActivity != null) {
                        beautyMakeupActivity.showTitle(true, beautyPartMakeupFragment.blusherColorLabel, true);
                    }
                    this.fragment.partMakeupPresenter.loadPart(601, null, true);
                } else {
                    ModeType panelAction = ModeType.ACTION;
                    BeautyPartMakeupFragment beautyPartMakeupFragment2 = this.fragment;
                    BeautyMakeupActivity beautyMakeupActivity2 = beautyPartMakeupFragment2.hostActivity;
                    if (beautyMakeupActivity2 != null) {
                        beautyMakeupActivity2.showTitle(true, beautyPartMakeupFragment2.blusherTypeLabel, true);
                    }
                    this.fragment.partMakeupPresenter.loadPart(3, null, true);
                }
            } else {
                ToastHelper.show(R.string.senior_none_blusher_tip);
                XLog.debug("腮红");
            }
        } else {
            if (currentPartId != 2) {
                if (ModeTracker.isSupported(currentPartId)) {
                    this.fragment.menuLayout.toggleInitial(currentPartId);
                } else {
                    // Unsupported parts stop here without refreshing.
                    return;
                }
            } else {
                this.fragment.menuLayout.toggleMouthInitial();
            }
            // Reached only for the mouth and supported parts; the blusher branch never refreshes
            // here.
            this.fragment.refreshMenuLayout(currentPartId);
        }
    }
}
