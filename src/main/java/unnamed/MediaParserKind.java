/*
 * One class provides four shared instances that differ only by kind, and it implements three
 * reader interfaces. JSON values go to JsonHelper.parseJson. A Context yields its target SDK
 * version as text. A Bundle is turned into a g_2 by one of two factories, chosen by kind. readJson
 * and readTargetSdkVersion ignore kind.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.i.a_2;

public final class MediaParserKind implements g_2.a, AppInfoComponent.AppInfoReader, JsonHelper.JsonValueReader {
    public static final MediaParserKind contextReader = new MediaParserKind(0);
    public static final MediaParserKind bundleReader = new MediaParserKind(1);
    public static final MediaParserKind jsonReader = new MediaParserKind(2);
    public static final MediaParserKind utilityReader = new MediaParserKind(3);

    public final int kind;

    public MediaParserKind(int value) {
        kind = value;
    }

    @Override
    public final Object readJson(JsonReader jsonReader) {
        return JsonHelper.parseJson(jsonReader);
    }

    @Override
    public final String readTargetSdkVersion(Object o) {
        // The argument must be a Context, or the cast throws ClassCastException.
        ApplicationInfo info = ((Context) o).getApplicationInfo();
        // A missing ApplicationInfo yields an empty string instead of null; for example,
        // targetSdkVersion 33 becomes "33".
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    @Override
    public final g_2 fromBundle(Bundle bundle) {
        // Only kind 0 uses the first factory; kinds 1, 2 and 3 all fall through to the default
        // branch.
        switch (kind) {
            case 0:
                return com.applovin.exoplayer2.ax.c(bundle);
            default:
                return a_2.b(bundle);
        }
    }
}
