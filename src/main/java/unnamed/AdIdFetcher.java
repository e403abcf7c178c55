/*
 * Runs as a background task that, given a non-null context, reads a two-element string array for
 * it; if the first entry is non-empty, it hands that entry to the collector under the key "gaid"
 * and the second entry, as a Boolean, under "lat".
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdIdFetcher implements Runnable {
	public Context context;
	public com.ironsource.environment.c.a collector;
	
	public AdIdFetcher(com.ironsource.environment.c.a collector, Context context) {
		this.collector = collector;
		this.context = context;
	}
	
	@Override
	public final void run() {
		try {
			com.ironsource.environment.c.a collector = this.collector;
			Context context = this.context;
			String[] values;
			if (context != null && (values = com.ironsource.environment.h.C(context)) != null && values.length == 2) {
				String s = values[0];
				// Boolean.valueOf gives true only for "true" in any letter case, so any other
				// text, or null, is stored as false.
				Boolean value = Boolean.valueOf(values[1]);
				if (!TextUtils.isEmpty((CharSequence)s)) {
					collector.a("gaid", s);
					collector.a("lat", value);
				}
			}
		}
		catch (Exception ex) {}
		// This is reached after success, after a skipped lookup and after any Exception, since the
		// catch swallows them all, so b_3 is set to false on every run.
		this.collector.b_3.set(false);
	}
}
