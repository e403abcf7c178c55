package unnamed;

/**
 * Tells a high-end device, which saves larger pictures, from the others.
 */
public final class DeviceCapabilities {
    /** Eight or more cores count as high-end. */
    public static boolean isHighEnd() {
        return Runtime.getRuntime().availableProcessors() >= 8;
    }
}
