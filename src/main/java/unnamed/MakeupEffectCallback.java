package unnamed;

/**
 * What the selfie camera's makeup presenter is told: a parsed custom look, a parsed theme look,
 * and the camera preview starting and stopping.
 */
public interface MakeupEffectCallback {
    void onMaterialResult(CustomMakeupItem customMakeup);

    void onEffectChanged(MakeupItem makeupItem);

    void onPreviewStart();

    void onPreviewStop();
}
