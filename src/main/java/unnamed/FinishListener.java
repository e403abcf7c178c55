/*
 * A single no-argument callback that signals completion to an implementer.
 */
package unnamed;

public interface FinishListener {

    void onFinished();

}
