/*
 * Callback interface with six notifications: open and close take no arguments, and the rest carry
 * strings.
 */
package unnamed;

public interface ReportListener {
    public void onClose();

    public void onDismiss(String message);

    public void onEvent(String event, String data);

    public void onFailure(String message);

    public void onLoaded(String message);

    public void onOpen();
}
