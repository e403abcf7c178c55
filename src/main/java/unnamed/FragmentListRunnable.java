/*
 * Runnable that, when run, passes its stored fragments list and the value 4 to u.m.
 */
package unnamed;

import java.util.ArrayList;

public final class FragmentListRunnable implements Runnable {
	public final ArrayList fragments;

	@Override
	public final void run() {
		androidx.fragment.app.u.m(fragments, 4);
	}

	public FragmentListRunnable(ArrayList fragments) {
		this.fragments = fragments;
	}
}
