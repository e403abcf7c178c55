/*
 * Shows a radio group of four mouth makeup styles and turns each selection into a makeup update.
 * onCheckedChanged maps the checked button to a MouthType native value, stores it in the shared
 * MakeupSession under part 201, and then has the host activity add and render the part's scheme
 * processor. applyMouthType goes the other way: it checks the matching button without triggering
 * onCheckedChanged. If it is called before the view exists, the value waits in checkedType until
 * onViewCreated applies it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.landafen.beautymakeup.selfiecamera.R;

import java.util.HashMap;
import java.util.Objects;

public class MouthMakeupFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup mouthGroup;
    /**
     * Set when applyMouthType runs before onViewCreated, so the selection can be replayed once the
     * group exists.
     */
    public boolean pendingCheck = false;
    /**
     * Holds the last requested native type, which is the value replayed after the view is created.
     */
    public int checkedType = 0;
    public OnMouthTypeListener listener;

    public MouthMakeupFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.beauty_mouth_makeup_fragment, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        mouthGroup = view.findViewById(R.id.v3_beauty_part_mouth_rl);
        if (pendingCheck) {
            pendingCheck = false;
            // applyMouthType re-attaches this fragment as the listener when it finishes, so both
            // branches leave the group listening.
            applyMouthType(checkedType);
        } else {
            mouthGroup.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String alias = "";
        // If the checked id matches none of the four buttons, the native type stays 0 and the
        // title stays empty.
        int nativeType = 0;
        if (checkedId == R.id.v3_beauty_type_mouth_mode1) {
            nativeType = MouthType.WATER.getNativeType();
            alias = getResources().getString(R.string.mouth_water);

        } else if (checkedId == R.id.v3_beauty_type_mouth_mode2) {
            nativeType = MouthType.MOIST.getNativeType();
            alias = getResources().getString(R.string.mouth_moist);

        } else if (checkedId == R.id.v3_beauty_type_mouth_mode3) {
            nativeType =MouthType.MATT.getNativeType();
            alias = getResources().getString(R.string.mouth_matt);

        } else if (checkedId == R.id.v3_beauty_type_mouth_mode4) {
            nativeType =MouthType.BIT.getNativeType();
            alias = getResources().getString(R.string.mouth_bit);
        }

        if (listener != null) {
            // The listener must be a MouthTypeHandler, or this cast throws ClassCastException.
            MouthTypeHandler handler = (MouthTypeHandler) listener;
            Objects.requireNonNull(handler.host.hostActivity);
            MakeupSession params = MakeupSession.Holder.INSTANCE;
            // Part 201 receives the chosen style and is switched on; the value is then read back
            // to build the event attributes.
            params.putMaterialId(201, nativeType);
            params.setPartState(201, true);
            params.selectedMaterial = null;
            // Event attributes for the chosen lip style
            HashMap<String, String> attributes = new HashMap<>(2);
            long lipStyle = params.getMaterialId(201);
            // A value of -1 skips the attributes. Values 0, 1 and 2 pick their own labels, and any
            // other value gets the fourth label.
            if (lipStyle != -1L) {
                attributes.put("\u5507\u5f69\u6837\u5f0f",
                        lipStyle == 0L ? "\u6ecb\u6da6"
                        : lipStyle == 1L ? "\u4eae\u6cfd" : lipStyle == 2L ? "\u96fe\u9762" : "\u54ac\u5507");
                attributes.put("\u662f\u5426\u6765\u81ea\u6211\u7684\u5986\u5bb9", "\u5426");
                ModeType eventType = ModeType.ACTION;
            }
            if (handler.host.hostActivity != null) {
                MakeupPart2 partMakeup = MakeupPart2.getPartMakeup(2);
                if (partMakeup != null) {
                    MakeupItem2 schemeProcessor = partMakeup.getSchemeProcessor();
                    if (schemeProcessor != null) {
                        // A negative material id for part 2 disables its scheme processor, but the
                        // processor is still added and rendered.
                        if (params.getMaterialId(2) < 0L) {
                            schemeProcessor.enabled = false;
                        }
                        schemeProcessor.material = handler.host.partRecyclerView.getActiveMaterial(false);
                        // The title is shown before the processor is added and rendered, so the
                        // alias appears together with the change.
                        handler.host.hostActivity.showTitle(true, alias, true);
                        Objects.requireNonNull(handler.host.hostActivity);
                        handler.host.hostActivity.addMakeupItem(schemeProcessor);
                        handler.host.hostActivity.renderMakeup(0L);
                    }
                }
            }
        }
    }

    public final void applyMouthType(int nativeType) {
        this.checkedType = nativeType;
        if (mouthGroup == null) {
            pendingCheck = true;
            return;
        }

        // Detaching the listener keeps check() from firing onCheckedChanged and writing the
        // session back again.
        mouthGroup.setOnCheckedChangeListener(null);
        if (nativeType == MouthType.WATER.getNativeType()) {
            mouthGroup.check(R.id.v3_beauty_type_mouth_mode1);
        } else if (nativeType == MouthType.MOIST.getNativeType()) {
            mouthGroup.check(R.id.v3_beauty_type_mouth_mode2);
        } else if (nativeType == MouthType.MATT.getNativeType()) {
            mouthGroup.check(R.id.v3_beauty_type_mouth_mode3);
        } else if (nativeType == MouthType.BIT.getNativeType()) {
            mouthGroup.check(R.id.v3_beauty_type_mouth_mode4);
        }
        // A native type that matches no button leaves the current check unchanged, but the
        // listener is still restored.
        mouthGroup.setOnCheckedChangeListener(this);
    }

    public interface OnMouthTypeListener {
    }
}
