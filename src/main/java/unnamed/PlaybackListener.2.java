package unnamed;

public interface PlaybackListener {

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
