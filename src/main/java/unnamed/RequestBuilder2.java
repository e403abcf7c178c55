/*
 * Declares a fluent builder whose setters, reset and clear each return a RequestBuilder2 for
 * chaining, plus readiness and activity checks and a StreamFormatInfo accessor.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public interface RequestBuilder2 {
	RequestBuilder2 setFlags(int flags);

	RequestBuilder2 setOptions(AdRequestOptions options);

	RequestBuilder2 setSettings(zze settings);

	RequestBuilder2 setName(String name);

	RequestBuilder2 setEnabled(boolean enabled);

	RequestBuilder2 setLabel(String label);

	RequestBuilder2 reset();

	RequestBuilder2 clear();

	boolean isReady();

	boolean isActive();

	StreamFormatInfo getInfo();
}
