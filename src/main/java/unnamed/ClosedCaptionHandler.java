/*
 * One class that implements several unrelated callback interfaces: the kind field, fixed at
 * construction, records which role an instance plays, and target holds the object that role works
 * on. Each method casts target to the type its role needs, so calling a method on an instance
 * built for another role fails with a ClassCastException. Only accept switches on kind. The
 * caption path walks a tag-length-body byte loop and turns the services listed under tag 134 into
 * CEA-608 or CEA-708 track formats.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ClosedCaptionHandler implements CaptionDecoder, ValueConsumer, CameraCallback2 {
   /**
    * Role selector; accept is the only method that switches on it.
    */
   public final int kind;
   /**
    * Object the active role works on; each method casts it to the type that role needs.
    */
   public Object target;

   /**
    * Role 6: wraps the flags and factory in a ClientConfig, and also writes the debug flag into
    * the static DebugState, so the value is shared process-wide.
    */
   public ClosedCaptionHandler(boolean isEnabled, boolean isDebug, ClientConfig.Factory listenerFactory) {
      this.kind = 6;
      ClientConfig.Builder builder = new ClientConfig.Builder();
      builder.enabled = isEnabled;
      builder.debug = isDebug;
      DebugState.debug = isDebug;
      builder.factory = listenerFactory;
      this.target = new ClientConfig(builder);
   }

   /**
    * Role 1, with an Empty target; the flags argument is not read.
    */
   public ClosedCaptionHandler(int flags) {
      this.kind = 1;
      TaskDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
      this.target = Empty.INSTANCE;
   }

   public ClosedCaptionHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Sets immersive mode on the controller's adapter, then asks its delegate to show the ad. A
    * failure inside showAd is wrapped, logged and rethrown as DecodeException carrying the
    * original cause; the outer catch passes every throwable on unchanged through sneakyThrow.
    */
   @Override
   public final void showRewardedVideo(boolean immersive, Context context, RewardedAdCallback callback) {
      try {
         RewardedVideoController controller = (RewardedVideoController) this.target;
         try {
            ((RewardedAdapter) controller.adapter).setImmersiveMode(immersive);
            RewardedAdapter adapter = (RewardedAdapter) controller.adapter;
            Objects.requireNonNull(adapter);
            try {
               adapter.delegate.showAd();
               return;
            } catch (Throwable cause) {
               throw new ShowRewardedException(cause);
            }
         } catch (ShowRewardedException exception) {
            LogUtil.warn("Cannot show rewarded video.", exception);
            throw new DecodeException(exception.getCause());
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Kind 3 writes the holder's value into the given writer; every other kind only casts the
    * value.
    */
   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 3: {
            CounterHolder holder = (CounterHolder) this.target;
            ValueWriter writer = (ValueWriter) value;
            int version = ConsumerState.version;
            writer.write(holder.value);
            return;
         }
         default: {
            // only checks the argument's type
            ConsumedEvent event = (ConsumedEvent) value;
            return;
         }
      }
   }

   /**
    * Forwards the bundle to the analytics logger, with the first two arguments fixed to "clx" and
    * "_ae".
    */
   @Override
   public final void onEvent(Bundle bundle) {
      ((AnalyticsLogger) this.target).logEvent("clx", "_ae", bundle);
   }

   /**
    * Returns the services of the last tag-134 descriptor, or the target list unchanged if no
    * descriptor has that tag.
    */
   public final List parseCaptionServices(CaptionBytes captionBytes) {
      byte[] data = captionBytes.data;
      int length = data.length;
      List formats = (List) this.target;
      int position = 0;
      // each descriptor: tag byte, length byte, then the body
      while (length - position > 0) {
         int lengthPosition = position + 1;
         int descriptorTag = data[position] & 0xff;
         int bodyStart = lengthPosition + 1;
         // The next descriptor starts at the body start plus the length byte; a descriptor at 0
         // with length byte 7 has its body at 2 and the next one at 9.
         position = (data[lengthPosition] & 0xff) + bodyStart;
         boolean inBounds = true;
         if (descriptorTag == 134) {
            ArrayList services = new ArrayList<>();
            formats = services;
            int offset = bodyStart + 1;
            // Only the low five bits of the first body byte give the count, so at most 31
            // services.
            int serviceCount = data[bodyStart] & 0xff & 0x1f;
            for (int service = 0; service < serviceCount; service++) {
               // Each service entry is six bytes: a three-byte language, a flags byte, an
               // extra-flags byte, and one byte that is skipped.
               Charset charset = TextCharsets.defaultCharset;
               String language = new String(data, offset, 3, charset);
               int flagsPosition = offset + 3;
               int nextPosition = flagsPosition + 1;
               int flags = data[flagsPosition] & 0xff;
               int isDigital = flags & 0x80;
               int channel;
               String mimeType;
               // With the high flag bit set the service is CEA-708, and its channel is the low six
               // bits, so a flags byte of 0x85 gives channel 5; otherwise it is CEA-608 on channel
               // 1.
               if (isDigital != 0) {
                  channel = flags & 0x3f;
                  mimeType = "application/cea-708";
               } else {
                  mimeType = "application/cea-608";
                  channel = 1;
               }
               int afterFlags = nextPosition + 1;
               byte extraFlags = (byte) (data[nextPosition] & 0xff);
               offset = afterFlags + 1;
               // Passes whether the entry just read ended inside the array.
               Checks.checkArgument(offset >= 0 && offset <= length);
               // Only CEA-708 services get initialization data: one byte, 1 when bit 0x40 of the
               // extra flags is set and 0 otherwise.
               List initializationData = isDigital != 0
                     ? Collections.singletonList((extraFlags & 0x40) != 0 ? new byte[]{1} : new byte[]{0})
                     : null;
               FormatBuilder builder = new FormatBuilder();
               builder.mimeType = mimeType;
               builder.language = language;
               builder.accessibilityChannel = channel;
               builder.initializationData = initializationData;
               services.add(new TrackFormat(builder));
            }
         }
         // Checks that the next descriptor start lies within the array before the loop continues.
         if (position < 0 || position > length) {
            inBounds = false;
         }
         Checks.checkArgument(inBounds);
      }
      return formats;
   }

   /**
    * Rethrows any throwable, checked ones included, without declaring it, through an unchecked
    * generic cast; the RuntimeException return type only lets callers write throw
    * sneakyThrow(...).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
