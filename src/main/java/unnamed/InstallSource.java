/*
 * Install sources with numeric ids; toString gives the id as decimal text, for example "4" for
 * APP_STORE.
 */
package unnamed;

public enum InstallSource {
    DEVELOPER(1),
    USER_SIDELOAD(2),
    TEST_DISTRIBUTION(3),
    APP_STORE(4);

    private final int id;

    InstallSource(int id) {
        this.id = id;
    }

    /**
     * Any non-null installer package maps to APP_STORE and null maps to DEVELOPER, so
     * USER_SIDELOAD and TEST_DISTRIBUTION never come from here.
     */
    public static InstallSource determineFrom(String installerPackage) {
        return installerPackage != null ? APP_STORE : DEVELOPER;
    }

    public int getId() {
        return this.id;
    }

    @Override // java.lang.Enum
    public String toString() {
        return Integer.toString(this.id);
    }
}
