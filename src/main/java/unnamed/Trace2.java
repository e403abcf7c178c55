package unnamed;

/**
 * The AR kernel's public parameter configurations, loaded by ArFaceRenderer at start. The app
 * ships none, so the kernel loads none.
 */
public final class Trace2 implements StringArrayProvider {
    public static final Trace2 INSTANCE = new Trace2();

    @Override
    public String[] getStringArray() {
        return new String[0];
    }
}
