package unnamed;

/**
 * The makeup's result that the operating camera's presenter hands its screen
 * (MakeupCameraView.onMakeupResult); the screen reads nothing of it.
 */
public final class MakeupResult {
}
