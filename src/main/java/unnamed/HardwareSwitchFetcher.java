/*
 * Fetches hardware feature switches over HTTP and applies them to a shared HardwareConfig. run()
 * builds a GET URL from the device model, a fixed source id and the SDK level. It calls that URL
 * synchronously through the config's OkHttp client and parses the JSON reply. On success, each
 * switch is stored on the config and persisted in the "HardwareOnlineSwitchAdapter" preferences
 * together with a request timestamp. The config's isOpen flag only gates debug logging, and a
 * network failure, a non-2xx status, a nonzero code or a JSON error leaves the config fields
 * unchanged.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class HardwareSwitchFetcher
    implements Runnable
{

    public final HardwareConfig config;
    public final int sourceId;
    public final boolean useBeta;

    @Override
    public final void run()
    {
        HardwareConfig set = config;
        int i = sourceId;
        boolean flag = useBeta;
        String url;
        if (flag)
        {
            url = "http://betaapi.data.switch-service.example/update/hardware_switch/data";
        } else
        {
            url = "https://api.data.switch-service.example/update/hardware_switch/data";
        }
        // Example query: on SDK level 30 the URL ends
        // "?device=<Build.MODEL>&softid=2&osversion=30", because the constructor always sets
        // sourceId to 2.
        StringBuilder builder = new StringBuilder(url);
        builder.append("?");
        builder.append("device");
        builder.append("=");
        builder.append(Build.MODEL);
        builder.append("&");
        builder.append("softid");
        builder.append("=");
        builder.append(i);
        builder.append("&");
        builder.append("osversion");
        builder.append("=");
        builder.append(Build.VERSION.SDK_INT);
        if (set.isOpen)
        {
            Log.d("a", builder.toString());
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(builder.toString());
        Request request = requestBuilder.build();
        // This stays empty unless the call returns a 2xx status, so error statuses and
        // IOExceptions both skip the parsing below.
        String s = "";
        // execute() blocks the calling thread until the reply arrives; try-with-resources closes
        // the response on every path.
        try (Response response = set.httpClient.newCall(request).execute())
        {
            int code = response.code();
            if (code >= 200 && code < 300)
            {
                s = response.body().string();
            }
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
            s = "";
        }
        if (set.isOpen)
        {
            Log.d("a", s);
        }
        if (!TextUtils.isEmpty(s))
        {
            try
            {
                JSONObject jsonobj = new JSONObject(s);
                // optInt returns 0 when "code" is absent, so a reply without it counts as success;
                // getJSONObject throws if "data" is missing, before any field is changed.
                if (jsonobj.optInt("code") == 0)
                {
                    JSONObject data = jsonobj.getJSONObject("data");
                    // Each switch defaults to true when its key is absent from data.
                    config.hardwareEncode = data.optBoolean("hd_encoding", true);
                    config.hardwareImport = data.optBoolean("hd_import", true);
                    config.hardwareRecord = data.optBoolean("hd_record", true);
                    config.hardwareSave = data.optBoolean("hd_save", true);
                    config.ar = data.optBoolean("ar", true);
                    config.liveAr = data.optBoolean("live_ar", true);
                    config.fabby = data.optBoolean("various_background", true);
                    // The values are stored under the same key names used in the reply, in the
                    // same preferences file as the timestamp.
                    CameraPrefs.putBoolean("HardwareOnlineSwitchAdapter", "hd_encoding", config.hardwareEncode);
                    CameraPrefs.putBoolean("HardwareOnlineSwitchAdapter", "hd_import", config.hardwareImport);
                    CameraPrefs.putBoolean("HardwareOnlineSwitchAdapter", "hd_record", config.hardwareRecord);
                    CameraPrefs.putBoolean("HardwareOnlineSwitchAdapter", "hd_save", config.hardwareSave);
                    CameraPrefs.putBoolean("HardwareOnlineSwitchAdapter", "ar", config.ar);
                    CameraPrefs.putBoolean("HardwareOnlineSwitchAdapter", "live_ar", config.liveAr);
                    CameraPrefs.putBoolean("HardwareOnlineSwitchAdapter", "various_background", config.fabby);
                    long l = System.currentTimeMillis();
                    // apply() writes asynchronously; the timestamp is recorded only after a reply
                    // whose code is 0.
                    CameraPrefs.getPreferences("HardwareOnlineSwitchAdapter").edit().putLong("last_request_time", l).apply();
                    BitmapUtils listener = config.bitmapUtils;
                    if (listener != null)
                    {
                        // The listener is the BitmapUtils that initDeviceAdapt registers.
                        Objects.requireNonNull(listener);
                        XLog.info("CustomDataLogger", (new StringBuilder()).append("parseCustomData()...").append(s).toString());
                    }
                }
            }
            catch (JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
        // The final switch values are logged whether or not the request succeeded.
        if (config.isOpen)
        {
            StringBuilder _tmp = new StringBuilder("after requestOnlineConfigs HardwareEncode = ");
            _tmp.append(config.hardwareEncode);
            _tmp.append(" HardwareImport = ");
            _tmp.append(config.hardwareImport);
            _tmp.append(" HardwareRecord = ");
            _tmp.append(config.hardwareRecord);
            _tmp.append(" HardwareSave = ");
            _tmp.append(config.hardwareSave);
            _tmp.append(" AR = ");
            _tmp.append(config.ar);
            _tmp.append(" LiveAR = ");
            _tmp.append(config.liveAr);
            _tmp.append(" Fabby = ");
            _tmp.append(config.fabby);
            Log.d("a", _tmp.toString());
        }
    }

    public HardwareSwitchFetcher(HardwareConfig set, boolean flag)
    {
        config = set;
        sourceId = 2;
        useBeta = flag;
    }
}
