/*
 * Config holder whose readValue looks up the "maxRecordPendingCount" long in the data store most
 * recently installed by update.
 */
package unnamed;

public final class ConfigHolder3
extends ConfigHolderBase {
    public static volatile ConfigHolder3 instance = null;
    public ConfigDataStore dataStore;

    public ConfigHolder3(ConfigHolderBase.Settings settings) {
        super(settings);
    }

    @Override
    public final Long readValue() {
        ConfigStore store = this.dataStore;
        Long value = null;
        if (store != null) {
            // The lookup key is the store's prefix followed by the setting name.
            String key = StringUtil.concat(new StringBuilder(), store.prefix, "maxRecordPendingCount");
            value = store.getLong(store.findEntry(key, null, null));
            if (value == null) {
                String fallback;
                if (!KotlinChecks.isNullOrEmpty(null)) {
                    value = store.getLong(store.findEntry(key, null, "sDef"));
                    fallback = "sDef";
                } else {
                    fallback = null;
                }
                if (value == null && !KotlinChecks.isNullOrBlank(null)) {
                    value = store.getLong(store.findEntry(key, "tDef", fallback));
                }
            }
        }
        // Null when update has never installed a store, or when no lookup found a value.
        return value;
    }

    @Override
    public final boolean update(ConfigResponse response) {
        // The store is replaced only when both the response and its data are non-null. Otherwise
        // the previous store is kept and false is returned.
        if (response != null) {
            ConfigData data = response.data;
            if (data != null) {
                this.dataStore = data.store;
                return true;
            }
        }
        return false;
    }
}
