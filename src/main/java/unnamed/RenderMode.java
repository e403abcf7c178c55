/*
 * Three render kinds whose toString gives a lowercase label; for example, HTML prints "html",
 * while name() still gives "HTML".
 */
package unnamed;

public enum RenderMode {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    private final String value;

    private RenderMode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
