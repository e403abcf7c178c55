/*
 * Shared listeners, four instances in all, whose ordinal picks the work done when a feature is
 * switched on; a disable event does nothing. Ordinal 1 registers a listener and refreshes the
 * registry, ordinal 2 turns on instrument checking, and ordinals 0 and 3 install the crash handler
 * and upload stored crash shield reports. Guarded branches skip work when CrashGuard has disabled
 * the class and report any Throwable to CrashGuard instead of rethrowing. fromBundle ignores the
 * ordinal and delegates to the player library's factory.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import com.applovin.exoplayer2.g_2;
import com.facebook.GraphRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeatureToggleCallback implements g_2.a, FeatureManager.Listener {

    public static final FeatureToggleCallback first = new FeatureToggleCallback(0);

    public static final FeatureToggleCallback second = new FeatureToggleCallback(1);

    public static final FeatureToggleCallback third = new FeatureToggleCallback(2);

    public static final FeatureToggleCallback fourth = new FeatureToggleCallback(3);

    public final int ordinal;

    public FeatureToggleCallback(int ordinal) {
        this.ordinal = ordinal;
    }

    @Override
    public final void onEnabledChanged(boolean enabled) {
        switch (ordinal) {
            case 1:
                if (enabled && !CrashGuard.isDisabled(Preconditions3.class)) {
                    try {
                        ListenerRegistry.listeners.add(new RegistryListener());
                        ListenerRegistry.refresh();
                    } catch (Throwable e) {
                        CrashGuard.report(e, Preconditions3.class);
                    }
                }
                return;
            case 2:
                if (enabled) {
                    if (!CrashGuard.isDisabled(InstrumentChecker.class)) {
                        try {
                            InstrumentChecker.isInstrumentEnabled.set(true);
                            InstrumentChecker.check();
                        } catch (Throwable e) {
                            CrashGuard.report(e, InstrumentChecker.class);
                        }
                    }
                }
                return;
            default:
                // Shared by ordinals 0 and 3, since the switch has no case for either.
                if (enabled) {
                    CrashHandler.Companion companion = CrashHandler.Companion;
                    // Holding the companion lock makes the check-then-install atomic, so
                    // concurrent enables install one handler and later calls only log a warning.
                    synchronized (companion) {
                        if (SdkState.isInitialized()) {
                            companion.sendPendingReports();
                        }
                        if (CrashHandler.instance != null) {
                            Log.w(CrashHandler.TAG, "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                            // The new handler receives the previous default handler, presumably to
                            // chain to it, and is stored in CrashHandler.instance so a repeat
                            // enable sees it.
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(defaultHandler));
                        }
                    }
                    if (FeatureManager.isEnabled(FeatureManager.Feature.CrashShield)) {
                        CrashShieldAnalyzer.enabled = true;
                        // Stored reports are uploaded only once the SDK is initialized and not
                        // restricted; the analyzer flag is set either way.
                        if (SdkState.isInitialized() && !SdkUtility.isRestricted()) {
                            File directory = ReportFiles.getReportDirectory();
                            File[] files;
                            // A missing directory or a failed listing both become an empty array,
                            // so the loop simply runs zero times.
                            if (directory == null) {
                                files = new File[0];
                            } else {
                                files = directory.listFiles(ShieldReportFilter.INSTANCE);
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList<GraphRequest> requests = new ArrayList<>();
                            for (File file : files) {
                                ShieldReport report = ShieldReport.Companion.fromFile(file);
                                // Invalid reports produce no request and are left untouched here.
                                if (report.isValid()) {
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("crash_shield", report.toString());
                                        GraphRequest.c requestFactory = GraphRequest.j;
                                        Object[] args = new Object[1];
                                        args[0] = SdkState.getGraphApiVersion();
                                        // For a version string V the path is V/instruments; the
                                        // copied array holds the same single argument.
                                        String graphPath = String.format("%s/instruments", Arrays.copyOf(args, 1));
                                        requests.add(requestFactory.i(null, graphPath, params, new ShieldReportCallback(report)));
                                    } catch (JSONException e) {
                                        // a report that cannot be serialized is skipped
                                    }
                                }
                            }
                            // All valid reports go out together as one batch, and no batch is sent
                            // when none qualified.
                            if (!requests.isEmpty()) {
                                RequestBatch batch = new RequestBatch(requests);
                                GraphRequest.j.d(batch);
                            }
                        }
                        CrashGuard.enabled = true;
                    }
                    FeatureManager.isEnabled(FeatureManager.Feature.ThreadCheck);
                }
                return;
        }
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.p.b(bundle);
    }
}
