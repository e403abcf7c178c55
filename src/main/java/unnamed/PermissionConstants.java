package unnamed;

/**
 * The four permissions that the app asks for before home.
 */
public final class PermissionConstants {
    public static final String[] REQUIRED_PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA"
    };
}
