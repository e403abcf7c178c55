package unnamed;

/**
 * The reset dialog's dismiss callback, for the beauty list that opened it.
 */
public final class HostDialog implements MessageDialog.DismissCallback {
    public final FaceLiftFragment fragment;

    public HostDialog(FaceLiftFragment fragment) {
        this.fragment = fragment;
    }
}
