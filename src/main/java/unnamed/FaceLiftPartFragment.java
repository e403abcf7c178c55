package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupsenior.widget.FaceLiftPartRecyclerView;

import java.util.Arrays;

/**
 * The photo editor's face-lift panel (the part panel's "beauty" part): the face-lift parts behind a
 * reset header. The chosen part goes to the part panel's callback, whose slider sets its value.
 */
public class FaceLiftPartFragment extends BaseFragment implements FaceLiftPartRecyclerView.ResetListener {
    public FaceLiftPartRecyclerView partRecyclerView;
    public FaceLiftCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.beauty_face_lift_part_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        partRecyclerView = view.findViewById(R.id.beauty_face_lift_part_rv);
        partRecyclerView.setItemClickListener(new FaceLiftPartSelectionHandler(this));
        partRecyclerView.setOnResetListener(this);
        partRecyclerView.setPartData(Arrays.asList(FaceLiftConfig.FaceLiftPart.values()));
        refreshFaceLift();
    }

    /**
     * Shows the parts' current values and the current part, and hands that part to the callback.
     */
    public final void refreshFaceLift() {
        if (partRecyclerView == null) {
            return;
        }
        FaceLiftConfig config = FaceLiftConfig.Holder.INSTANCE;
        partRecyclerView.setPartProgressMap(config.mCurrentValues);
        partRecyclerView.setCurrentFaceLift(config.currentPart);
        if (callback != null) {
            callback.onPartSelected(config.currentPart);
        }
    }

    /**
     * After the reset dialog's OK: every part is back at its default value, which the part panel
     * draws.
     */
    public final void onReset() {
        refreshFaceLift();
        if (callback != null) {
            callback.onReset();
        }
    }
}
