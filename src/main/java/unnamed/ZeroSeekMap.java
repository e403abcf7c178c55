/*
 * An UnseekableSeekMap that is also a ClockSource, reporting duration -1 and position 0 for every
 * input time.
 */
package unnamed;

public final class ZeroSeekMap extends UnseekableSeekMap implements ClockSource {
   @Override
   public final long getDurationUs() {
      return -1L;
   }

   @Override
   public final long getPositionUs(long timeMs) {
      return 0L;
   }

   public ZeroSeekMap() {
      super(-9223372036854775807L, 0L);
   }
}
