/*
 * Makeup item that sets the opacity of one makeup part from a 0-100 style alpha. apply maps partId
 * to a part data type, then sends alpha/100 either to the session for hair or to the manager for
 * other parts. createEffect instead records the raw alpha as a level on the shared MakeupSession,
 * keyed by the part's material id.
 */
package unnamed;

public final class PartAlphaEffect extends MakeupItem2 {
    public int partId;
    public int alpha;

    public PartAlphaEffect() {
        super(-3);
    }

    @Override
    public final boolean apply(BeautyEffectManager manager, EffectContext session) {
        PartDataType dataType = MakeupType.getByNativeValue(this.partId).getARPlistDataType();

        if(dataType == null)
        {
            // A part with no data type is not applied, and apply reports false.
            return false;
        }

        // Alpha is scaled by 100, so 75 becomes 0.75f and 100 becomes 1.0f.
        float v = ((float)this.alpha) / 100.0f;

        if(dataType == PartDataType.HAIR)
        {
            session.setHairAlpha(v);
        }
        else
        {
            manager.setDecorationValue(dataType, v);
        }

        XLog.debug(new StringBuilder("set part alpha ").append(this.alpha).append("@").append(this.partId).toString());
        return true;

    }

    @Override
    public final EffectConfig createEffect() {
        EffectConfig result = new EffectConfig();
        int tmpPartId = this.partId;
        long tmpZip;
        // Part 3's level is kept under the material of part 601.
        if(tmpPartId == 3)
        {
            tmpZip = MakeupSession.Holder.INSTANCE.getMaterialId(601);
            MakeupSession.Holder.INSTANCE.setLevel(tmpZip, this.alpha);
        }
        else if(12 == tmpPartId)
        {
            long tmpElement = MakeupSession.Holder.INSTANCE.getMaterialId(this.partId);
            MakeupSession.Holder.INSTANCE.setLevel(tmpElement, this.alpha);
        }
        else
        {
            tmpZip = MakeupSession.Holder.INSTANCE.getMaterialId(this.partId);
            MakeupSession.Holder.INSTANCE.setLevel(tmpZip, this.alpha);
        }

        // A 601 part first stores its level through the last branch under material 601. It is then
        // renamed to 3, and part 3 also reads material 601, so later calls keep hitting the same
        // material.
        if(this.partId == 601)
        {
            this.partId = 3;
        }

        result.enabled = true;
        return result;
    }
}
