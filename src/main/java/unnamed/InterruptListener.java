/*
 * Callback that hands an InterruptedException to the implementer.
 */
package unnamed;

public interface InterruptListener {

    void onInterrupted(InterruptedException e);

}
