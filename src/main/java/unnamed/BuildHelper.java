package unnamed;

/**
 * Build switches of the app. This build ships the bundled colour materials, so they are not
 * disabled.
 */
public final class BuildHelper {
    public static final BuildHelper INSTANCE = new BuildHelper();

    public boolean disableBundledMaterials = false;
}
