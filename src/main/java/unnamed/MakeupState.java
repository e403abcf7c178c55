/*
 * Tracks makeup choices by part: a material id, a color and a pending entry for each part, plus
 * the current part and theme concrete; reset drops all of them.
 */
package unnamed;

import com.landafen.makeupcore.bean.ThemeMakeupConcrete;
import com.landafen.makeupcore.bean.ThemeMakeupMaterial;

import java.util.HashMap;

public final class MakeupState {
	public HashMap<MakeupType, Long> materialIdByPart = new HashMap<>(8);
	public HashMap<MakeupType, Integer> colorByPart = new HashMap<>(8);
	public HashMap<MakeupType, Long> pendingByPart = new HashMap<>(8);

	public MouthType currentPart;
	public ThemeMakeupConcrete concrete;

	public final void reset() {
		concrete = null;
		currentPart = null;
		materialIdByPart.clear();
		colorByPart.clear();
		pendingByPart.clear();
	}

	public final void applyMaterial(AdditionalPartType part, ThemeMakeupMaterial material) {
		materialIdByPart.put(part.getPartPosition(), material.getMaterialId());
		// Removing the pending entry under the same part position leaves that part with an applied
		// id and no pending one.
		pendingByPart.remove(part.getPartPosition());
	}
}
