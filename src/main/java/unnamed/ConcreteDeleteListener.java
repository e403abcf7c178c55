/*
 * Dialog click handler that runs whichever button was clicked. It deletes the look when there is
 * one, then resets the custom part's selection to the "none" look, clears the controller's
 * selection, refreshes its action button and reloads the part materials.
 */
package unnamed;

import android.content.DialogInterface;

import com.landafen.makeupcore.bean.CustomMakeupConcrete;

import java.util.Collections;

/**
 * Deletes the saved look shown in the custom panel once the user confirms, and reloads the looks.
 */
public final class ConcreteDeleteListener implements DialogInterface.OnClickListener {
    public final MakeupPanelController controller;
    public final CustomMakeupConcrete concrete;

    public ConcreteDeleteListener(MakeupPanelController controller, CustomMakeupConcrete concrete) {
        this.controller = controller;
        this.concrete = concrete;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null look skips the delete, but the reset below still happens.
        if (concrete != null) {
            CustomConcreteRepository.Holder.INSTANCE.delete(Collections.singletonList(concrete));
        }
        // Uses the source's single "none" instance, because other code compares against it by
        // reference.
        MakeupPart3.CUSTOM_CONCRETE.setSelectedConcrete(ConcreteMakeupSource.Holder.INSTANCE.getNoneConcrete());
        controller.setSelectedConcrete(null);
        controller.updateActionButton(true);
        controller.makeupManager.loadPartMaterials();
    }
}
