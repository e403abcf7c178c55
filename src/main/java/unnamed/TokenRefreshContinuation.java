/*
 * Serves two callbacks through three untyped fields that each callback reads differently. As a
 * SuccessContinuation, then saves the new token in the FirebaseMessaging token store under a key
 * built from the subtype and scope. When the token differs from the stored one, it broadcasts a
 * NEW_TOKEN intent for the default app, and it completes with the token. invoke instead passes the
 * fields and its argument to a static helper.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenRefreshContinuation implements com.applovin.exoplayer2.l.p.a, SuccessContinuation {

    public final Object first;
    public final Object second;
    public final Object third;

    public TokenRefreshContinuation(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Task then(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
        String scope = (String) this.second;
        com.google.firebase.messaging.a.a_2 storedToken = (com.google.firebase.messaging.a.a_2) this.third;
        String token = (String) obj;
        com.google.firebase.messaging.a store = FirebaseMessaging.c(firebaseMessaging.d);
        String subtype = firebaseMessaging.d();
        String appVersion = firebaseMessaging.i.a();
        synchronized (store) {
            String encoded = com.google.firebase.messaging.a.a_2.a(token, appVersion, System.currentTimeMillis());
            // A null encoding leaves the store untouched; commit writes synchronously while the
            // store's monitor is held.
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(store.a(subtype, scope), encoded);
                edit.commit();
            }
        }
        // Notifies when there was no stored token or its value differs; an unchanged token is
        // saved again but not announced.
        if (storedToken == null || !token.equals(storedToken.a)) {
            AppInstance app = firebaseMessaging.a_4;
            app.ensureActive();
            if ("[DEFAULT]".equals(app.appName)) {
                // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled
                // for this tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    StringBuilder sb = new StringBuilder("Invoking onNewToken for app: ");
                    AppInstance logApp = firebaseMessaging.a_4;
                    logApp.ensureActive();
                    sb.append(logApp.appName);
                    Log.d("FirebaseMessaging", sb.toString());
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new IntentDispatcher(firebaseMessaging.d).dispatch(intent);
            }
        }
        // Completes with the token whether or not it was saved or announced.
        return Tasks.forResult(token);
    }

    @Override
    public final void invoke(Object obj) {
        com.applovin.exoplayer2.a.a.J((com.applovin.exoplayer2.a.b.a) this.first, (com.applovin.exoplayer2.h.j) this.second,
                (com.applovin.exoplayer2.h.m) this.third, (com.applovin.exoplayer2.a.b) obj);
    }
}
