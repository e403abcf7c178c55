/*
 * Plain Handler subclass bound to a given Looper, optionally with a Handler.Callback that is
 * offered each message first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler2 extends Handler {
    public LooperHandler2(Looper loopers) {
        super(loopers);
    }

    public LooperHandler2(Looper loopers, Callback callback) {
        super(loopers, callback);
    }
}
