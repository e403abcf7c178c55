package unnamed;

public interface PlaybackListener {

    void onStateChanged(ll6 ctx, boolean isSuccess);
    /**
     * Same as onStateChanged, with an extra mode value passed through.
     */
    void onStateChangedWithReason(ll6 ctx, boolean isSuccess, int mode);
    void onEvent(uh6 resultStream, ll6 ctx, boolean isSuccess);
    void onCleared();
}
