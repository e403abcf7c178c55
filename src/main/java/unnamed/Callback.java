/*
 * Listener for a task's start, state changes, progress, errors and finish.
 */
package unnamed;

public interface Callback {

    void onStart();

    void onStateChange(int i);

    void onProgress(int i, float f);

    void onError(int i);

    void onFinish();
}
