/*
 * Wraps an InputStream so that each load starts reading again from its beginning, buffering
 * through a pooled array. The factory creates one rewinder per InputStream and shares its pool
 * among them.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamRewinder implements Loader {
   public final MarkableInputStream stream;

   public InputStreamRewinder(InputStream input, ArrayPool2 pool) {
      this.stream = new MarkableInputStream(input, pool);
      // Marks the start so the stream can be rewound after up to 5 MiB have been read.
      this.stream.mark(5242880);
   }

   @Override
   public final Object load() throws IOException {
      this.stream.reset();
      return this.stream;
   }

   @Override
   public final void reset() {
      this.stream.release();
   }

   public static final class Factory implements Loader.Factory {
      public final ArrayPool2 pool;

      public Factory(ArrayPool2 pool) {
         this.pool = pool;
      }

      @Override
      public final Loader create(Object o) {
         // A non-InputStream argument fails here with ClassCastException.
         return new InputStreamRewinder((InputStream)o, this.pool);
      }

      @Override
      public final Class<InputStream> getType() {
         return InputStream.class;
      }
   }
}
