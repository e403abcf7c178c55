/*
 * Plain mutable holder for one request's controller, settings, network info and timeout.
 */
package unnamed;

public final class RequestRecord {
    public ServiceController adSlot;
    public SettingsStore responseInfo;
    public long timeoutMillis;
    public Networked requestInfo;
    public RequestRecord() {
    }
}
