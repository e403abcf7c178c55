/*
 * Reacts to part changes by scanning a PartPlistData's part controls for a global filter. If one
 * is found, it marks the filter enabled, sets the part's control state and applies its settings.
 * onReset clears the enabled flag, and onRelease does nothing.
 */
package unnamed;

import com.landafen.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;
import com.landafen.mtlab.arkernelinterface.core.PartControl.ARKernelStaticPartControlInterfaceJNI;

public final class GlobalFilterController implements PartListener {
	public boolean filterEnabled;

	@Override
	public void onPartChanged(ARPlistDataBase plistData) {
		if (plistData instanceof PartPlistData) {
			PartPlistData partPlistData = (PartPlistData) plistData;
			boolean isGlobalFilter = false;
			ARKernelPartControlInterfaceJNI[] partControls = partPlistData.getPartControls();
			if (partControls != null) {
				// Stops at the first control that counts as global. Type 3 always counts, type 1
				// counts only when it is a static control reporting a global filter, and other
				// types never count.
				for (ARKernelPartControlInterfaceJNI partControl : partControls) {
					int partType = partControl.getPartType();
					if (partType != 1) {
						if (partType == 3) {
							isGlobalFilter = true;
						}
					} else if (partControl instanceof ARKernelStaticPartControlInterfaceJNI) {
						ARKernelStaticPartControlInterfaceJNI staticPartControl = (ARKernelStaticPartControlInterfaceJNI) partControl;
						isGlobalFilter = staticPartControl.getIsGlobalFilter();
					}
					if (isGlobalFilter) {
						break;
					}
				}
			}
			if (isGlobalFilter) {
				boolean wasEnabled = filterEnabled;
				if (!wasEnabled) {
					filterEnabled = true;
				}
				// partControlVisible is true only for the change that first enables the filter;
				// later global-filter parts get false until onReset clears the flag.
				partPlistData.partControlVisible = filterEnabled != wasEnabled;
				// The state change and applyPartSettings run for every global-filter part, whether
				// or not the flag changed.
				partPlistData.controlState.setState(1);
				partPlistData.applyPartSettings();
			}
		}
	}

	@Override
	public void onReset() {
		filterEnabled = false;
	}

	@Override
	public void onRelease() {
	}
}
