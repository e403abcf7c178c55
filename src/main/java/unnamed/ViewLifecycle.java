package unnamed;

/**
 * A task of a GlThread told when the thread's GL engine is attached, detached and destroyed.
 */
public interface ViewLifecycle {
    void onAttached(EglCore eglCore);

    void onDetached();

    void onDestroyed();
}
