/*
 * Ends exposure for one ad unit by passing its id and the inherited enabled flag to the owner's
 * service; the superclass receives the owner and true when built.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class AdUnitExposureOperation extends BaseExposureOperation {
    public final AdOwner owner;
    public final String adUnitId;

    public AdUnitExposureOperation(AdOwner owner, String adUnitId) {
        super(owner, true);
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void endExposure() throws RemoteException {
        AdService service = this.owner.service;
        // Throws a NullPointerException when the owner has no service, before any call is made.
        Objects.requireNonNull(service, "null reference");
        service.endAdUnitExposure(this.adUnitId, this.enabled);
    }
}
