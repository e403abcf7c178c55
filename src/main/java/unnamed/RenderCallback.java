/*
 * Single-method callback invoked to signal a render.
 */
package unnamed;

public interface RenderCallback {
    void onRender();
}
