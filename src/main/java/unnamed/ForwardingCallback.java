package unnamed;

public final class ForwardingCallback implements MouthMakeupFragment.OnMouthTypeListener {

    /**
     * Final and assigned once in the constructor; null is not checked.
     */
    public final BeautyPartMakeupFragment listener;

    public ForwardingCallback(BeautyPartMakeupFragment listener) {
        this.listener = listener;
    }
}
