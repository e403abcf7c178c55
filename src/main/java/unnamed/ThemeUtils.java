package unnamed;

/**
 * The four permissions that home checks again on each resume.
 */
public final class ThemeUtils {
    public static final String[] requiredPermissions = PermissionConstants.REQUIRED_PERMISSIONS;
}
