/*
 * Loads models from shared preferences, or fetches new ones from ModelRegistry when the stored set
 * is empty, stale or the feature is off, then gives them to the registry. Fetched models are
 * stored back with the current time, so runs within the next three days reuse them. The whole run
 * is skipped while CrashGuard has ModelRegistry disabled. Throwables that are not Exceptions are
 * reported to CrashGuard.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class ModelRequestTask implements Runnable {
    public static final ModelRequestTask instance = new ModelRequestTask();

    @Override
    public final void run() {
        if (!CrashGuard.isDisabled(ModelRegistry.class)) {
            try {
                AppContext2 appContext2 = AppContext2.instance;
                Context context = AppContext2.getContext();
                boolean fresh = false;
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                String string = sharedPreferences.getString("models", (String) null);
                JSONObject models;
                // A missing or empty stored string gives an empty object, which forces a fetch.
                if (string != null && string.length() != 0) {
                    models = new JSONObject(string);
                } else {
                    models = new JSONObject();
                }
                long timestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                FeatureFlags featureFlags = FeatureFlags.instance;
                cached: {
                    // Cached models are used only if the feature is on, the store is not empty and
                    // a nonzero timestamp is less than 259200000 ms (3 × 86400000) old. For
                    // example, a timestamp from two days ago sets fresh, while a zero timestamp
                    // always leads to a fetch.
                    if (FeatureFlags.isEnabled(FeatureFlags.Feature.ModelRequest) && models.length() != 0) {
                        ModelRegistry modelRegistry = ModelRegistry.INSTANCE;
                        if (!CrashGuard.isDisabled(modelRegistry) && timestamp != 0L) {
                            try {
                                // stored models are reused for three days
                                if (System.currentTimeMillis() - timestamp < 259200000L) {
                                    fresh = true;
                                }
                            } catch (Throwable th) {
                                CrashGuard.report(th, modelRegistry);
                            }
                        }
                        if (fresh) {
                            break cached;
                        }
                    }
                    models = ModelRegistry.INSTANCE.fetchModels();
                    // A null fetch returns early, leaving both the stored models and the registry
                    // unchanged.
                    if (models == null) {
                        return;
                    }
                    sharedPreferences.edit().putString("models", models.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                }
                // Reached both through the fresh-cache break and after a successful fetch and
                // save.
                ModelRegistry registry = ModelRegistry.INSTANCE;
                registry.setModels(models);
                registry.applyModels();
            } catch (Exception unused) {
            } catch (Throwable th2) {
                CrashGuard.report(th2, ModelRegistry.class);
            }
        }
    }
}
