/*
 * Three event categories in declared order, with an empty companion object.
 */
package unnamed

enum class AppEventType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;

    companion object {}
}
