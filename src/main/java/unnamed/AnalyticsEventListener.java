/*
 * Callback contract that receives a named event together with its Bundle of data.
 */
package unnamed;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String varName, Bundle data);
}
