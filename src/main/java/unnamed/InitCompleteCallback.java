package unnamed;

/**
 * Notifies the network component that version initialization has finished.
 */
public final class InitCompleteCallback implements Runnable {

    @Override
    public void run() {
        // Checked again here because this runs later, on the handler.
        if (AppContext.getInstance().network != null) {
            AppContext.getInstance().network.onInitComplete();
        }
    }
}
