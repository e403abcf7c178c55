/*
 * One Runnable class serves two tasks, chosen by kind. Kind 0 adds an AppEvents batch for an
 * AccessTokenAppId through ObjectReleaser. Any other kind makes a BillingClientWrapper query
 * details for a copy of its history ids, passing a follow-up runnable. Each branch returns early
 * when CrashGuard reports its class disabled, and hands any Throwable to CrashGuard.handle.
 */
package unnamed;

import java.util.ArrayList;

public final class SwitchedRunnable implements Runnable {

    public final Object first;
    public final Object second;
    /**
     * Selects the branch in run; first and second are cast to that branch's types, so they must
     * match the chosen kind.
     */
    public final int kind;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                AccessTokenAppId accessTokenAppId = (AccessTokenAppId) first;
                AppEvents appEvents = (AppEvents) second;
                if (CrashGuard.isDisabled(SdkState.class)) {
                    return;
                }
                try {
                    // A null argument throws here, and the catch below passes the error to
                    // CrashGuard.
                    KotlinChecks.checkNotNull(accessTokenAppId, "$accessTokenAppId");
                    KotlinChecks.checkNotNull(appEvents, "$appEvents");
                    ObjectReleaser.addEvents(accessTokenAppId, appEvents);
                } catch (Throwable th) {
                    CrashGuard.handle(th, SdkState.class);
                }
                return;
            }
            default: {
                BillingClientWrapper this$0 = (BillingClientWrapper) first;
                Runnable queryPurchaseHistoryRunnable = (Runnable) second;
                BillingClientWrapper.Companion companion = BillingClientWrapper.companion;
                if (CrashGuard.isDisabled(BillingClientWrapper.class)) {
                    return;
                }
                try {
                    KotlinChecks.checkNotNull(this$0, "this$0");
                    KotlinChecks.checkNotNull(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                    // Passes a new ArrayList copied from historyIds rather than the wrapper's own
                    // collection.
                    this$0.queryDetails(new ArrayList(this$0.historyIds), queryPurchaseHistoryRunnable);
                } catch (Throwable th2) {
                    CrashGuard.handle(th2, BillingClientWrapper.class);
                }
                return;
            }
        }
    }

    public SwitchedRunnable(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }
}
