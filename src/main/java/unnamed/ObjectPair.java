/*
 * A mutable holder for two untyped values, first and second. The no-argument constructor leaves
 * both null, and the other two set them directly.
 */
package unnamed;

public final class ObjectPair implements ValueConsumer {
   public Object first;
   public Object second;

   public ObjectPair() {
   }

   public ObjectPair(Object key, Object value) {
      this.first = key;
      this.second = value;
   }

   public ObjectPair(String key, PairSource value) {
      this.first = key;
      this.second = value;
   }

   @Override
   public final void accept(Object obj) {
      PairTarget target = (PairTarget)obj;
   }
}
