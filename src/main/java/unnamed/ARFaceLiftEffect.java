/*
 * Applies face-lift strength to a BeautyEffectManager, either for one FaceLiftPart or for every
 * part from BIG_EYE onward. Each level comes from the FaceLiftConfig singleton: a saved level wins
 * and is written back as the current value, otherwise the current value is used. The manager then
 * receives level / 100 as the alpha.
 */
package unnamed;

import unnamed.FaceLiftConfig.FaceLiftPart;

public final class ARFaceLiftEffect extends MakeupItem2 {
    public FaceLiftPart part;
    public int level;
    public boolean applyAll;

    @Override
    public final EffectConfig createEffect() {
        EffectConfig config = new EffectConfig();
        if (part != null) {
            FaceLiftConfig faceLiftConfig = FaceLiftConfig.Holder.INSTANCE;
            level = faceLiftConfig.getSaved(part);
            // -1 from getSaved marks that no level is saved for the part.
            if (level == -1) {
                level = faceLiftConfig.getValue(part);
            } else {
                faceLiftConfig.setValue(part, level);
            }
        }
        config.enabled = true;
        return config;
    }

    @Override
    public final boolean apply(BeautyEffectManager manager, EffectContext context) {
        if (applyAll) {
            // Starts at BIG_EYE's ordinal, so any constants declared before it are skipped.
            for (int i = FaceLiftPart.BIG_EYE.ordinal(); i < FaceLiftPart.values().length; i++) {
                FaceLiftPart part = FaceLiftPart.values()[i];
                FaceLiftConfig faceLiftConfig = FaceLiftConfig.Holder.INSTANCE;
                level = faceLiftConfig.getSaved(part);
                if (level == -1) {
                    level = faceLiftConfig.getValue(part);
                } else {
                    faceLiftConfig.setValue(part, level);
                }
                // For example, level 60 gives alpha 0.6.
                manager.setFaceLiftAlpha(part.getARFaceLiftPart(), (float) level / 100);
            }
        } else {
            if (part == null) {
                return false;
            }
            // Relies on level as set by createEffect; if that never ran, the field is still 0.
            manager.setFaceLiftAlpha(part.getARFaceLiftPart(), (float) level / 100);
        }
        return true;
    }

    public ARFaceLiftEffect() {
        super(-7);
        this.applyAll = true;
    }

    public ARFaceLiftEffect(FaceLiftPart part) {
        super(-7);
        this.applyAll = false;
        this.part = part;
    }
}
