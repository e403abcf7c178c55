/*
 * Applies the test_mode_enabled entry of an updated configuration map to the held config.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class TestModeListener implements ConfigListener {
    public final ConfigHolder2 config;

    public TestModeListener(ConfigHolder2 config) {
        this.config = config;
    }

    @Override
    public final void onConfigUpdated(Map map) {
        String value = (String) ((HashMap) map).get("test_mode_enabled");
        // A missing or empty value leaves the setting unchanged. Only the exact text "true"
        // enables test mode; any other non-empty value, such as "TRUE", disables it.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (value.equals("true")) {
            this.config.setTestModeEnabled(true);
        } else {
            this.config.setTestModeEnabled(false);
        }
    }
}
