package unnamed;

/** The kinds of part data an AR makeup configuration holds. */
public enum PartDataType {
    FOUNDATION, MOUTH, BLUSHER, BRONZERS, EYEBROW, EYESHADOW, EYELINER, EYELASH, DOUBLE_EYELID,
    EYE_PUPIL, ACCESSORIES, MAKEUP_FIRST, MAKEUP_BACK, HAIR, WATERMARK, HEADDRESS, FACE_DECORATE,
    SPECIAL_FACE_DECORATE, EAR_DROP, EYE_DECORATE, ATMOSPHERE, NECKLACE, BACKSIDE, ERASER_START,
    ERASER_END, REMOVE_SPOTS, FACE_LIFT;

    // The AR kernel's param flags of a part's alpha slider, colour and lighten slider. Their values
    // belong to the vendor's kernel and are not in the tree; 0 is "no such control", so a part
    // pushes nothing until they are known (the kernel's stand-in has no part controls either).
    public int getPartAlphaParamFlag() {
        return 0;
    }

    public int getColorParamFlag() {
        return 0;
    }

    public int getLightenAlphaParamFlag() {
        return 0;
    }
}
