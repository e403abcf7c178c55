package unnamed;

/**
 * Where a material's files are: in the app's assets (built-in materials) or in the external files
 * folder the downloads are unpacked to (MaterialDownloadTask.getMaterialDir).
 */
public enum MaterialLocation {
    ASSETS,
    EXTERNAL_FILES;

    public enum PathStyle {
        DEFAULT
    }

    public enum ModuleType {
        PICTURE,
        CAMERA
    }

    /**
     * The folder the paths are under: the assets' root, or the external files folder.
     */
    public final String getRootPath() {
        return this == ASSETS ? "" : MakeupPaths.rootDir;
    }

    /**
     * The plist of the material of the part.
     */
    public final String appendAbsolutePath(PathStyle style, ModuleType module, MakeupType type, long materialId) {
        String dir = this == ASSETS ? "material/" + materialId : MaterialDownloadTask.getMaterialDir(materialId).getPath();
        return dir + "/configuration.plist";
    }

    /**
     * Whether the file at the path (one of appendAbsolutePath's) is there.
     */
    public final boolean isFileExist(String path) {
        if (this == EXTERNAL_FILES) {
            return new java.io.File(path).exists();
        }
        try {
            App.instance.getAssets().open(path).close();
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
