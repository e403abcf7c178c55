/*
 * Immutable set of limits for an event store: maximum storage size, load batch size, lock-entry
 * timeout in milliseconds, clean-up age and maximum blob size per row. Getters only return the
 * constructor values. Equality compares all five values against any StoreConfigBase
 * implementation, and hashing mixes the same five, so the two stay consistent.
 */
package unnamed;

public final class EventStoreConfig extends StoreConfigBase {
   public final long maxStorageSizeInBytes;
   public final int loadBatchSize;
   public final int criticalSectionEnterTimeoutMs;
   public final long eventCleanUpAge;
   public final int maxBlobByteSizePerRow;

   public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
      this.maxStorageSizeInBytes = maxStorageSizeInBytes;
      this.loadBatchSize = loadBatchSize;
      this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
      this.eventCleanUpAge = eventCleanUpAge;
      this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
   }

   @Override
   public final long getMaxStorageSizeInBytes() {
      return this.maxStorageSizeInBytes;
   }

   @Override
   public final int getLoadBatchSize() {
      return this.loadBatchSize;
   }

   @Override
   public final int getCriticalSectionEnterTimeoutMs() {
      return this.criticalSectionEnterTimeoutMs;
   }

   @Override
   public final long getEventCleanUpAge() {
      return this.eventCleanUpAge;
   }

   @Override
   public final int getMaxBlobByteSizePerRow() {
      return this.maxBlobByteSizePerRow;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof StoreConfigBase) {
         StoreConfigBase other = (StoreConfigBase)o;
         return this.maxStorageSizeInBytes == other.getMaxStorageSizeInBytes() &&
                 this.loadBatchSize == other.getLoadBatchSize() &&
                 this.criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs() &&
                 this.eventCleanUpAge == other.getEventCleanUpAge() &&
                 this.maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow();
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      long maxStorage = this.maxStorageSizeInBytes;
      int batchSize = this.loadBatchSize;
      int timeoutMs = this.criticalSectionEnterTimeoutMs;
      long cleanUpAge = this.eventCleanUpAge;
      // Fields are folded in declaration order: the running value is multiplied by 1000003 and the
      // next field is XORed in. Changing the order or the set of fields changes every hash, and
      // equals must compare the same set of fields.
      return (
              (
                      (
                              (
                                      (int) (maxStorage ^ maxStorage >>> 32) ^ 1000003)
                                      * 1000003 ^ batchSize)
                                      * 1000003 ^ timeoutMs
                      ) * 1000003 ^ (int) (cleanUpAge ^ cleanUpAge >>> 32)
      ) * 1000003 ^ this.maxBlobByteSizePerRow;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
      builder.append(this.maxStorageSizeInBytes);
      builder.append(", loadBatchSize=");
      builder.append(this.loadBatchSize);
      builder.append(", criticalSectionEnterTimeoutMs=");
      builder.append(this.criticalSectionEnterTimeoutMs);
      builder.append(", eventCleanUpAge=");
      builder.append(this.eventCleanUpAge);
      builder.append(", maxBlobByteSizePerRow=");
      // The helper appends the last value and the closing brace, then returns the built string.
      return StringBuilderUtil.appendAndBuild(builder, this.maxBlobByteSizePerRow, "}");
   }
}
