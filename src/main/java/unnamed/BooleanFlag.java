/*
 * Reads one boolean flag from a JSON object, a Bundle or SharedPreferences, and writes it to a
 * preferences editor. When the key is absent, each read falls back to the default passed to the
 * constructor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Flag which returns boolean type
 */
public final class BooleanFlag extends FlagSource {

  public BooleanFlag(int i, String key, Boolean defaultValue) {
    super(i, key, defaultValue);
  }

  @Override
  public final Object fromJson(JSONObject jsonObject) {
    // optBoolean returns the stored default when the key is missing or cannot be read as a
    // boolean.
    return jsonObject.optBoolean(this.key, ((Boolean) this.defaultValue).booleanValue());
  }

  @Override
  public final Object fromBundle(Bundle bundle) {
    // Bundle entries are stored under a fixed prefix followed by the key, so the prefixed name is
    // what gets looked up. Preferences use the bare key.
    String flagKey = "com.google.android.gms.ads.flag.".concat(this.key);
    if (bundle.containsKey(flagKey))
      return Boolean.valueOf(bundle.getBoolean(flagKey));
    else
      return (Boolean) this.defaultValue;
  }

  @Override
  public final Object fromPreferences(SharedPreferences sharedPreferences) {
    return Boolean.valueOf(sharedPreferences.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
  }

  @Override
  public final void writeToEditor(SharedPreferences.Editor editor, Object value) {
    editor.putBoolean(key, ((Boolean) value).booleanValue());
  }
}
