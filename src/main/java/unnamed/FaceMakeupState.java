package unnamed;

import android.util.SparseArray;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;

import java.util.HashMap;

/** The makeup one face of the photo wears: its look, the look as edited, and each part's material. */
public final class FaceMakeupState {
    public ThemeMakeupConcrete themeMakeup;
    public ThemeMakeupConcrete editedMakeup;
    public SparseArray<Long> materialIds = new SparseArray<>();
    public SparseArray<Long> partMaterials = new SparseArray<>();
    public HashMap<String, Integer> themeAlphas = new HashMap<>();
    public boolean lipStyleChanged;
    public boolean blusherStyleChanged;

    /** Two faces that wear the same makeup give the same text. */
    @Override
    public String toString() {
        return (themeMakeup == null ? "-1" : themeMakeup.getMakeupId()) + themeAlphas + partMaterials;
    }
}
