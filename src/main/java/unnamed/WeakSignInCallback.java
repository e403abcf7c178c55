/*
 * Passes sign-in responses to a SignInController held through a weak reference. It posts a
 * SignInResultTask to the controller's handler, so the result is handled on that handler's thread.
 * The response is dropped if the controller has already been garbage-collected.
 */
package unnamed;

import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class WeakSignInCallback extends BaseSignInCallbacks {
    public final WeakReference<SignInController> parentRef;

    public WeakSignInCallback(SignInController signInController) {
        this.parentRef = new WeakReference<>(signInController);
    }

    @Override
    public final void onSignInResponse(zak zak) {
        SignInController signInController = this.parentRef.get();
        if (signInController != null) {
            signInController.handler.post(new SignInResultTask(signInController, signInController, zak));
        }
    }
}
