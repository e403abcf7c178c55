/*
 * Base activity that sets window brightness to 0.75, keeps the screen on and uses short-edge
 * cutout mode. For its whole lifetime it keeps an EventBus subscriber registered. When a
 * ClassFilterEvent is posted, every live subclass instance whose exact class is not in the event's
 * class array finishes itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseEventActivity extends BaseActivity {
	public final class ActivityEventHandler {
		@Subscribe(threadMode = ThreadMode.MAIN)
		public void onEvent(ClassFilterEvent event) {
			boolean shouldFinish;
			if (event != null) {
				Class<?> thisClass = BaseEventActivity.this.getClass();
				Class<?>[] allowedClasses = event.excludedClasses;
				boolean found = false;
				if (allowedClasses != null) {
					for (Class<?> allowedClass : allowedClasses) {
						// The check uses exact class identity, so a subclass of a listed class is
						// still finished.
						if (thisClass == allowedClass) {
							found = true;
							break;
						}
					}
				}
				shouldFinish = !found;
			} else {
				// A null event finishes the activity unconditionally, as does a null class array.
				shouldFinish = true;
			}

			if (shouldFinish) {
				BaseEventActivity.this.finish();
			}
		}
	}

	/**
	 * A single handler per activity, so the register in onCreate and the unregister in onDestroy
	 * refer to the same object.
	 */
	public ActivityEventHandler subscriber = new ActivityEventHandler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Failures while setting brightness are only printed, so setup continues.
		try {
			WindowManager.LayoutParams lp = this.getWindow().getAttributes();
			lp.screenBrightness = 0.75f;
			this.getWindow().setAttributes(lp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		EventBus.getDefault().register(this.subscriber);
		NotchScreenCompat.setCutoutModeShortEdges(this.getWindow());
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Balances the registration from onCreate so a destroyed activity no longer receives
		// events.
		EventBus.getDefault().unregister(this.subscriber);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
