package unnamed;

import android.os.Handler;

/**
 * A thread manager whose render threads share a GL context made elsewhere; shareContextFailed
 * tells that the sharing failed.
 */
public class ThreadManagerSubclass extends ThreadManager {
    public boolean shareContextFailed;
    public Handler handler;
}
