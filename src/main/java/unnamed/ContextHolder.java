/*
 * Mutable pair of an Android Context and a name, with no logic.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
	public Context context;
	public String name;
}
