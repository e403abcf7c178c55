/*
 * Holds parallel per-sample arrays of offsets, sizes, times and flags, checked at construction to
 * be the same length, and finds sync samples around a given time. A sample counts as sync when bit
 * 0x1 of its flags is set. Each search starts from a binary search on timesUs and then walks one
 * sample at a time, returning -1 when it finds none.
 */
package unnamed;

public final class SampleTable2 {
   public final int sampleCount;
   public final long[] offsets;
   public final int maximumSampleSize;
   public final int[] sizes;
   public final long[] timesUs;
   public final int[] flags;

   public final int findSyncSampleBefore(long timeUs) {
      // Walks backwards from the floor search result to the nearest sync sample; with flags
      // [1,0,0,1,0] and a start of 4, it returns 3. A negative start skips the loop and gives -1.
      int samplePosition = SampleSearch.binarySearchFloor(this.timesUs, timeUs, false);

      while(samplePosition >= 0) {
         if ((this.flags[samplePosition] & 1) != 0) {
            return samplePosition;
         }

         --samplePosition;
      }

      return -1;
   }

   public final int findSyncSampleAfter(long timeUs) {
      // Walks forward from the ceiling search result; a start at or past the last index gives -1.
      int samplePosition = SampleSearch.binarySearchCeil(this.timesUs, timeUs, true, false);

      while(samplePosition < this.timesUs.length) {
         if ((this.flags[samplePosition] & 1) != 0) {
            return samplePosition;
         }

         ++samplePosition;
      }

      return -1;
   }

   public SampleTable2(long[] offsets, int[] sizes, int maximumSampleSize, long[] timesUs, int[] flags) {
      int sampleCount = timesUs.length;
      boolean bool = true;
      if (sizes.length != sampleCount) {
         bool = false;
      }

      // sizes, offsets and flags must each match the length of timesUs; each mismatch is passed to
      // checkArgument as false.
      EmptyIterator.checkArgument(bool);
      int offsetCount = offsets.length;
      bool = true;
      if (offsetCount != sampleCount) {
         bool = false;
      }

      EmptyIterator.checkArgument(bool);
      bool = true;
      if (flags.length != sampleCount) {
         bool = false;
      }

      EmptyIterator.checkArgument(bool);
      this.offsets = offsets;
      this.sizes = sizes;
      this.maximumSampleSize = maximumSampleSize;
      this.timesUs = timesUs;
      this.flags = flags;
      // Taken from offsets.length, which equals timesUs.length once the checks have passed.
      this.sampleCount = offsets.length;
   }
}
