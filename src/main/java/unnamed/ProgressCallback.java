/*
 * Deprecated callback pair signalling the start and the finish of an operation.
 */
package unnamed;

@Deprecated
public interface ProgressCallback {
    void onFinish();

    void onStart();
}
