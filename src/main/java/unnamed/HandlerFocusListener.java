package unnamed;

/**
 * The camera2 auto focus run's listener.
 */
public interface HandlerFocusListener {
    interface Callback {
        void onAutoFocusResult(boolean focused);
    }
}
