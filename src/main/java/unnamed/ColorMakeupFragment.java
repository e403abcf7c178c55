package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landafen.beautymakeup.selfiecamera.R;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;
import com.landafen.makeupsenior.widget.PartColorRecyclerView;

import java.util.List;

/**
 * The colour row under a part's menu (eyebrow, eyeliner, eyelash colours): the part panel hands it
 * the colours and the one chosen; a tap on a colour is applied through callback.
 */
public class ColorMakeupFragment extends BaseFragment {
    public ColorCallback callback;
    public PartColorRecyclerView colorRecyclerView;
    public List<ThemeMakeupMaterial> colors;
    public long selectedId = -1L;

    public static final class ColorListener implements PartColorRecyclerView.OnColorSelectListener {
        public final ColorMakeupFragment panel;

        public ColorListener(ColorMakeupFragment panel) {
            this.panel = panel;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.beauty_color_makeup_fragment, container, false);
        colorRecyclerView = view.findViewById(R.id.beauty_part_color_rv);
        colorRecyclerView.setOnColorSelectListener(new ColorListener(this));
        showColors();
        return view;
    }

    public final void setColorData(List<ThemeMakeupMaterial> colors, long selectedId) {
        this.colors = colors;
        this.selectedId = selectedId;
        showColors();
    }

    /** Fills the row and marks the chosen colour; waits for the view when it is not made yet. */
    public final void showColors() {
        if (colorRecyclerView == null || colors == null) {
            return;
        }
        colorRecyclerView.materials.clear();
        colorRecyclerView.materials.addAll(colors);
        colorRecyclerView.selectedMaterial = null;
        colorRecyclerView.selectedPosition = -1;
        for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i).getMaterialId() == selectedId) {
                colorRecyclerView.selectedMaterial = colors.get(i);
                colorRecyclerView.selectedPosition = i;
            }
        }
        colorRecyclerView.recyclerAdapter.notifyDataSetChanged();
    }
}
