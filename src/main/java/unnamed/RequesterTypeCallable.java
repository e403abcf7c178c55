/*
 * Callable that reads a value from the source request's params through zzf.zzb. It returns a
 * RequesterTypeSignal that is true only when that value equals requester_type_2; a null value
 * gives false.
 */
package unnamed;

import com.google.android.gms.ads.nonagon.signalgeneration.zzf;

import java.util.concurrent.Callable;

public final class RequesterTypeCallable implements Callable {

	public final RequesterSignalTask source;

	public RequesterTypeCallable(RequesterSignalTask source) {
		this.source = source;
	}

	@Override
	public final Object call() {
		boolean isRequesterType2 =
				"requester_type_2".equals(zzf.zzb(this.source.request.params));
		return new RequesterTypeSignal(isRequesterType2);
	}
}
