package unnamed;

/**
 * The selfie camera's makeup guide listener: the guide opens the theme panel when it closes.
 */
public final class MakeupGuideListener {
    public final SelfieCameraFragment fragment;

    public MakeupGuideListener(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }
}
