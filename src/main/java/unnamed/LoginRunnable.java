/*
 * A Runnable that finishes a native-app login request. It passes the request and its result extras
 * to two handler steps in order. A service error or SDK error is turned into a handler error call
 * instead of escaping run().
 */
package unnamed;

import android.os.Bundle;

import com.facebook.FacebookRequestError;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;

public final class LoginRunnable implements Runnable {
    public final NativeAppLoginMethodHandler nativeLoginHandler;
    public final LoginClient.Request request;
    public final Bundle extras;

    @Override
    public final void run() {
        NativeAppLoginMethodHandler handler = this.nativeLoginHandler;
        LoginClient.Request request = this.request;
        Bundle extras = this.extras;
        // Each captured value must be non-null; a null one throws here before any handler step
        // runs.
        KotlinChecks.checkNotNull((Object) handler, "this$0");
        KotlinChecks.checkNotNull((Object) request, "$request");
        KotlinChecks.checkNotNull((Object) extras, "$extras");
        try {
            // G runs before O, and if G throws, O is skipped and the matching catch branch runs.
            handler.G(request, extras);
            handler.O(request, extras);
        } catch (ServiceErrorException facebookServiceException) {
            FacebookRequestError requestError = facebookServiceException.requestError;
            handler.N(request, requestError.f, requestError.d(), String.valueOf(requestError.d));
        } catch (SdkException facebookException) {
            handler.N(request, null, facebookException.getMessage(), null);
        }
    }

    public LoginRunnable(NativeAppLoginMethodHandler handler, LoginClient.Request request, Bundle bundle) {
        this.nativeLoginHandler = handler;
        this.request = request;
        this.extras = bundle;
    }
}
