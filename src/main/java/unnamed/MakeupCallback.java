package unnamed;

/**
 * The listener the selfie camera's looks list (ThemeMakeupFragment2) reports to.
 */
public interface MakeupCallback {
}
