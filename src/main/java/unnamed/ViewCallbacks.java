/*
 * Extends ViewLifecycle with six no-argument, void lifecycle methods for implementers.
 */
package unnamed;

public interface ViewCallbacks extends ViewLifecycle {
    void show();

    void hide();

    void reset();

    void pause();

    void resume();

    void release();
}
