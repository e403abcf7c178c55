package unnamed;

import okhttp3.OkHttpClient;

/**
 * The device's hardware switches (hardware encoding, import, record and save, AR, live AR, the
 * various-background effect), kept in the HardwareOnlineSwitchAdapter preferences, where the
 * online switch fetch writes them. A switch that was never fetched is on.
 */
public final class HardwareConfig {
    public static final String PREFS = "HardwareOnlineSwitchAdapter";
    private static HardwareConfig instance;

    public boolean isOpen;
    public long requestInterval;
    public BitmapUtils bitmapUtils;
    public final OkHttpClient httpClient = new OkHttpClient();
    public boolean hardwareEncode = CameraPrefs.getBoolean(PREFS, "hd_encoding", true);
    public boolean hardwareImport = CameraPrefs.getBoolean(PREFS, "hd_import", true);
    public boolean hardwareRecord = CameraPrefs.getBoolean(PREFS, "hd_record", true);
    public boolean hardwareSave = CameraPrefs.getBoolean(PREFS, "hd_save", true);
    public boolean ar = CameraPrefs.getBoolean(PREFS, "ar", true);
    public boolean liveAr = CameraPrefs.getBoolean(PREFS, "live_ar", true);
    public boolean fabby = CameraPrefs.getBoolean(PREFS, "various_background", true);

    public static synchronized HardwareConfig getInstance() {
        if (instance == null) {
            instance = new HardwareConfig();
        }
        return instance;
    }
}
