package unnamed;

/**
 * Gives a list of strings (ArFaceRenderer: the public parameter configurations its kernel loads
 * at start).
 */
public interface StringArrayProvider {
    String[] getStringArray();
}
