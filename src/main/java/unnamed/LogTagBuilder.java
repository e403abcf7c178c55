package unnamed;

public final class LogTagBuilder {

    /**
     * A log tag: the prefix already in the builder followed by the class's simple name.
     */
    public static String build(Class<?> cls, StringBuilder prefix) {
        return prefix.append(cls.getSimpleName()).toString();
    }
}
