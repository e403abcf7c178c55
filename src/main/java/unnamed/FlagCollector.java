/*
 * Collects flag values as a list of strings. Values read for each entry in flags come first, and
 * only non-empty ones are kept. A fixed block of module flags is appended after them through
 * Assertions.addFlag.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzay;

import java.util.ArrayList;
import java.util.List;

public final class FlagCollector {
    public final ArrayList experimentIds = new ArrayList<>();
    public final ArrayList<FlagSource> flags = new ArrayList<>();
    public final ArrayList cachedValues = new ArrayList<>();

    public final List<String> collectFlags() {
        // The result keeps source values in the order of flags, then the module block in the order
        // added below.
        ArrayList values = new ArrayList();
        ArrayList<FlagSource> sources = this.flags;

        for (int i = 0; i < sources.size(); ++i) {
            // Each source is read through the object returned by zzay.zzc(). The cast expects a
            // String result, and a null or empty value is dropped by the isEmpty check.
            String value = (String) ((zzay.zzc().a(sources.get(i))));
            if (!TextUtils.isEmpty(value)) {
                values.add(value);
            }
        }

        // Module flags gather in their own list, holding whatever Assertions.addFlag places there.
        // They are appended as one block, so they come after all source values even when no source
        // produced a value.
        ArrayList moduleValues = new ArrayList<>();
        // This experiment-id flag is created here with an empty default rather than taken from
        // ModuleFlags, and it is added first in the block.
        Assertions.addFlag(moduleValues, FlagFactory.createString("gad:dynamite_module:experiment_id", ""));
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_A);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_B);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_C);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_D);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_E);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_U);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_F);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_M);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_N);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_O);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_P);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_Q);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_R);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_S);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_T);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_G);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_H);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_I);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_J);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_K);
        Assertions.addFlag(moduleValues, ModuleFlags.FLAG_L);
        values.addAll(moduleValues);
        return values;
    }
}
