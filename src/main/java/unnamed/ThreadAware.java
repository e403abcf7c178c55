package unnamed;

/**
 * A GlThread task told when the thread's looper starts and when it stops.
 */
public interface ThreadAware {
    void onThreadStarted();

    void onThreadStopped();
}
