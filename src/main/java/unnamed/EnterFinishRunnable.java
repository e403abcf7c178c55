package unnamed;

/**
 * Runs once the selfie camera's enter animation is over: the bottom bar shows.
 */
public final class EnterFinishRunnable implements Runnable {
    public final SelfieCameraFragment fragment;

    public EnterFinishRunnable(SelfieCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.bottomFragment != null && fragment.currentPanel == null) {
            fragment.bottomFragment.showPanel(true);
        }
    }
}
