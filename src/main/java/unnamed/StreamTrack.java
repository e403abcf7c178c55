/*
 * Holder for one track's description: type and index, start, end and duration in microseconds, a
 * config object, and a sample table made of an entry array plus per-sample offsets and sizes. The
 * fields are final, but the arrays are stored as passed, so anyone holding them sees later
 * changes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzass;

public final class StreamTrack {

   public final int type;
   public final int index;
   public final long durationUs;
   public final long startUs;
   public final long endUs;
   public final zzass config;
   public final int count;
   public final StreamEntry[] entries;
   public final int flags;
   public final long[] sampleOffsets;
   public final long[] sampleSizes;

   public StreamTrack(int type, int index, long durationUs, long startUs, long endUs, zzass config, int count, StreamEntry[] entries, int flags, long[] sampleOffsets, long[] sampleSizes) {
      this.type = type;
      this.index = index;
      this.durationUs = durationUs;
      this.startUs = startUs;
      this.endUs = endUs;
      this.config = config;
      this.count = count;
      this.entries = entries;
      this.flags = flags;
      this.sampleOffsets = sampleOffsets;
      this.sampleSizes = sampleSizes;
   }
}
