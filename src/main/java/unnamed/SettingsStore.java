/*
 * Keeps a map from string keys to Timestamped entries and reads it in several ways. Single Boolean
 * or Long lookups return null on a missing key or on any exception. Keys are built as
 * prefix_source-variant, with tDef and sDef standing in for empty parts. A boolean lookup falls
 * back to the default variant and then the default source. Parsers scan keys by prefix and turn
 * the dash-separated key fields and tag values into typed maps. An entry that fails to parse is
 * skipped, so the rest still load.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class SettingsStore {
    public final String tag;
    public Map<String, Timestamped> settings;

    public SettingsStore(String tag) {
        // Starts with an empty mutable HashMap of initial capacity 16.
        this(tag, new HashMap(16));
    }

    /**
     * The displayUtils argument is accepted but not stored.
     */
    public SettingsStore(String tag, Map<String, Timestamped> settings, DisplayUtils displayUtils) {
        this.tag = tag;
        this.settings = settings;
    }

    public SettingsStore(String tag, Map<String, Timestamped> settings) {
        this.tag = tag;
        this.settings = settings;
    }

    /**
     * An empty or null source becomes tDef and a variant becomes sDef, so buildKey("size", "",
     * null) returns "size_tDef-sDef"; the prefix is used as given.
     */
    public final String buildKey(String prefix, String source, String variant) {
        String variantOrDefault;
        if (TextUtils.isEmpty(source)) {
            source = "tDef";
        }
        if (TextUtils.isEmpty(variant)) {
            variantOrDefault = "sDef";
        } else {
            variantOrDefault = variant;
        }
        return new StringBuilder(prefix).append(String.format("_%s-%s", source, variantOrDefault)).toString();
    }

    /**
     * Tries the exact key first. Next it tries the key with variant replaced by sDef, unless
     * Checks says the variant is already default. Last it tries the source replaced by tDef,
     * keeping the variant chosen so far. For key a, source t1, variant s1 this tries a_t1-s1, then
     * a_t1-sDef, then a_tDef-sDef.
     */
    public final Boolean getBooleanWithFallback(String key, String source, String variant) {
        Boolean bool = getBoolean(buildKey(key, source, variant));
        if (bool == null) {
            if (!Checks.isDefaultVariant(variant)) {
                variant = "sDef";
                bool = getBoolean(buildKey(key, source, "sDef"));
            }
            if (bool == null && !Checks.isDefaultSource(source)) {
                bool = getBoolean(buildKey(key, "tDef", variant));
            }
        }
        return bool;
    }

    public final Boolean getBoolean(String key) {
        Timestamped settingValue;
        try {
            settingValue = this.settings.get(key);
            if (settingValue == null) {
                return null;
            }
            // The result comes from the entry's isValid, and an exception from the lookup or the
            // call yields null just like a missing key.
            return settingValue.isValid();
        } catch (Exception e) {
            return null;
        }
    }

    public final Long getLong(String key) {
        Timestamped settingValue;
        try {
            settingValue = settings.get(key);
            if (settingValue == null) {
                return null;
            }
            // Boxes the entry's getTimeMillis; any exception yields null, the same as a missing
            // key.
            return Long.valueOf(settingValue.getTimeMillis());
        } catch (Exception e) {
            return null;
        }
    }

    // Same fallback order as getBooleanWithFallback, starting from the default source and variant.
    public final Map getSizeMap(String prefix) {
        // An empty map, not null, means nothing matched, which is why the fallback tests isEmpty.
        Map<ScreenKey, SizeConfigValue> sizeMap = parseSizeMap(buildKey(prefix, "tDef", "sDef"));
        if (sizeMap.isEmpty()) {
            if (!Checks.isDefaultVariant("sDef")) {
                sizeMap = parseSizeMap(buildKey(prefix, "tDef", "sDef"));
            }
            if (sizeMap.isEmpty() && !Checks.isDefaultSource("tDef")) {
                sizeMap = parseSizeMap(buildKey(prefix, "tDef", "sDef"));
            }
        }
        return sizeMap;
    }

    /**
     * Expects keys like "size_tDef-sDef-1080-1920" whose value is "w-h". That pair yields
     * ScreenKey(tDef, sDef, 1080, 1920) mapped to SizeConfigValue(w, h).
     */
    public final Map<ScreenKey, SizeConfigValue> parseSizeMap(String prefix) {
        Map<String, Timestamped> map = this.settings;
        HashMap result = new HashMap(16);
        try {
            for (Map.Entry<String, Timestamped> entry : map.entrySet()) {
                try {
                    String key = entry.getKey();
                    // This is a prefix match, so any longer key that starts with the same text is
                    // also picked up.
                    if (key.startsWith(prefix)) {
                        // Only the segment after the last underscore is parsed, so earlier
                        // underscores in the key do no harm.
                        String[] keyParts = key.split("_");
                        if (keyParts.length < 2) {
                            Log.e(this.tag, "parse format error! key:" + key);
                        } else {
                            // Needs at least four dash fields: two strings followed by two
                            // integers. Any fields beyond the fourth are ignored.
                            String[] fields = keyParts[keyParts.length - 1].split("-");
                            if (fields.length < 4) {
                                Log.e(this.tag, "parse format error! key:" + key);
                            } else {
                                ScreenKey screenKey = new ScreenKey(fields[0], fields[1], Integer.parseInt(fields[2]), Integer.parseInt(fields[3]));
                                // The tag must hold at least two dash-separated integers; a
                                // shorter or non-numeric tag throws, and the inner catch drops
                                // just this entry.
                                String[] values = entry.getValue().getTag().split("-");
                                // If two entries produce equal ScreenKeys, put keeps whichever
                                // comes last in the map's iteration order.
                                result.put(screenKey, new SizeConfigValue(Integer.parseInt(values[0]), Integer.parseInt(values[1])));
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        // Never null; it may be empty or hold only the entries that parsed.
        return result;
    }

    /**
     * Parses keys the same way as parseSizeMap, but the tag needs a third field. For example,
     * "10-20-true" gives 10, 20 and true; any third value other than true, ignoring case, gives
     * false.
     */
    public final Map<ScreenKey, StyleValue> parseStyleMap(String prefix) {
        Map<String, Timestamped> map = this.settings;
        HashMap result = new HashMap(16);
        try {
            for (Map.Entry<String, Timestamped> entry : map.entrySet()) {
                try {
                    String key = entry.getKey();
                    if (key.startsWith(prefix)) {
                        String[] keyParts = key.split("_");
                        if (keyParts.length < 2) {
                            Log.e(this.tag, "parse format error! key:" + key);
                        } else {
                            String[] fields = keyParts[keyParts.length - 1].split("-");
                            if (fields.length < 4) {
                                Log.e(this.tag, "parse format error! key:" + key);
                            } else {
                                ScreenKey screenKey = new ScreenKey(fields[0], fields[1], Integer.parseInt(fields[2]), Integer.parseInt(fields[3]));
                                String[] values = entry.getValue().getTag().split("-");
                                result.put(screenKey, new StyleValue(Integer.parseInt(values[0]), Integer.parseInt(values[1]), Boolean.valueOf(Boolean.parseBoolean(values[2]))));
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Uses the same scan, but the map key is a SizeKey built from the first two fields only.
     * Fields three and four must still exist even though they are not parsed, so a key ending in
     * _a-b-c-d maps under (a, b).
     */
    public final Map<SizeKey, SizeConfigValue> parseSizeKeyMap(String prefix) {
        Map<String, Timestamped> map = this.settings;
        HashMap result = new HashMap(16);
        try {
            for (Map.Entry<String, Timestamped> entry : map.entrySet()) {
                try {
                    String key = entry.getKey();
                    if (key.startsWith(prefix)) {
                        String[] keyParts = key.split("_");
                        if (keyParts.length < 2) {
                            Log.e(this.tag, "parse format error! key:" + key);
                        } else {
                            String[] fields = keyParts[keyParts.length - 1].split("-");
                            if (fields.length < 4) {
                                Log.e(this.tag, "parse format error! key:" + key);
                            } else {
                                SizeKey sizeKey = new SizeKey(fields[0], fields[1]);
                                String[] values = entry.getValue().getTag().split("-");
                                // Entries that differ only in their last two key fields collapse
                                // into one SizeKey, and the one iterated last wins.
                                result.put(sizeKey, new SizeConfigValue(Integer.parseInt(values[0]), Integer.parseInt(values[1])));
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }
}
