package unnamed;

/**
 * Declares callbacks for the lifecycle of a capture or playback session, for numeric updates such
 * as counts, progress, remaining time and record state, and for notifications that carry an ll6
 * context and a success flag.
 */
public interface PlaybackListener {

    void onStateChanged(ll6 ctx, boolean isSuccess);
    void onStateChangedWithReason(ll6 ctx, boolean isSuccess, int mode);
    void onEvent(uh6 resultStream, ll6 ctx, boolean isSuccess);
    void onCleared();

    void onStart();

    void onCountChanged(int num);

    void onProgressChanged(int leftVideoSizeNum, int targetNum, boolean linkItemClickable);

    void onPixelChecked(boolean isPixelSuitable);

    void onStop();

    void onShotCountChanged(int num);

    void onPause();

    void onVideoCountChanged(int num);

    void onSave();

    void onPhotoCountChanged(int num);

    void onReset();

    void onRemainTimeChanged(int remainTime);

    void onComplete();

    void onRecordStateChanged(int recordState);

    void onCancel();

    void onTargetCountChanged(int num);

    void onRelease();
}
