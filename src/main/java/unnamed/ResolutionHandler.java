/*
 * Contract that exposes a resolution task and starts a resolution for a request from an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;

public interface ResolutionHandler {
   ResolutionTask getTask();

   boolean startResolution(ResolutionRequest request, Activity activity) throws IntentSender.SendIntentException;
}
