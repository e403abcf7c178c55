/*
 * Wraps an untyped target object and calls its methods by name through reflection: init, close, he
 * with a touch event, lcs and xss. Each such call runs under the bridge's monitor. Failures become
 * a BridgeException with a numeric code, except for xss, which reports them and returns null; some
 * calls also report elapsed time. execute instead treats the four fields as request objects and
 * dispatches to the holder's handler, and encodeBytes wraps bytes in a signal proto and
 * Base64-encodes it.
 */
package unnamed;

import android.util.Base64;
import android.view.MotionEvent;

import java.util.HashMap;
import java.util.Map;

public final class ReflectiveBridge implements AdTask {
   public final Object target;
   public final Object dataSource;
   public final Object dataSink;
   public final Object reporter;

   @Override
   public final void execute() {
      // On this path the four fields must have these types; a mismatch, like any failure inside
      // the handler, propagates unchanged.
      try {
         AdRequestHolder holder = (AdRequestHolder)this.target;
         RequestSettings settings = (RequestSettings)this.dataSource;
         AdConfig2 config = (AdConfig2)this.dataSink;
         RequestCallback callback = (RequestCallback)this.reporter;
         holder.handler.handle(settings, config, callback);
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so its return value is never used; the throw keyword only
         // ends this path.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static String encodeBytes(byte[] val) {
      // Null input yields null rather than an encoded empty message.
      if (val == null) {
         return null;
      } else {
         SignalProtoBuilder protoBuilder = SignalProto.newBuilder();
         // A builder already marked built has copyOnWrite run and its flag cleared before the type
         // and payload are set.
         if (protoBuilder.isBuilt) {
            protoBuilder.copyOnWrite();
            protoBuilder.isBuilt = false;
         }

         SignalProto.setType((SignalProto)protoBuilder.instance, 5);
         protoBuilder.setPayload(ProtoBytes.copyFrom(val, 0, val.length));
         // Flag 11 combines Base64 URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1).
         return Base64.encodeToString(((SignalProto)protoBuilder.build()).toByteArray(), 11);
      }
   }

   public final synchronized void sendTouchEvent(MotionEvent event) throws BridgeException {
      try {
         long start = System.currentTimeMillis();
         HashMap args = new HashMap();
         args.put("t", new Throwable());
         args.put("aid", null);
         args.put("evt", event);
         // The target receives a map with keys t, aid and evt; latency is reported under 3003 only
         // when the call succeeds.
         this.target.getClass().getDeclaredMethod("he", Map.class).invoke(this.target, args);
         ((LatencyReporter)this.reporter).reportLatency(3003, System.currentTimeMillis() - start);
      } catch (Exception e) {
         // Any reflective failure, including a missing method or an exception inside the target,
         // becomes BridgeException 2005.
         throw new BridgeException(2005, e);
      }
   }

   public final synchronized int getLcsState() throws BridgeException {
      try {
         // The result is unboxed from Integer, so a null or non-Integer return also ends as
         // BridgeException 2006.
         return (Integer)this.target.getClass().getDeclaredMethod("lcs").invoke(this.target);
      } catch (Exception e) {
         throw new BridgeException(2006, e);
      }
   }

   public final synchronized void closeTarget() throws BridgeException {
      try {
         long start = System.currentTimeMillis();
         this.target.getClass().getDeclaredMethod("close").invoke(this.target);
         ((LatencyReporter)this.reporter).reportLatency(3001, System.currentTimeMillis() - start);
      } catch (Exception e) {
         throw new BridgeException(2003, e);
      }
   }

   public final synchronized boolean initTarget() throws BridgeException {
      try {
         return (Boolean)this.target.getClass().getDeclaredMethod("init").invoke(this.target);
      } catch (Exception e) {
         throw new BridgeException(2001, e);
      }
   }

   public final synchronized byte[] processXss(Map params) {
      long start = System.currentTimeMillis();

      byte[] result;
      try {
         // The first map argument is always null; a failure is reported with its elapsed time
         // under code 2007 and yields null instead of throwing.
         result = (byte[])this.target.getClass().getDeclaredMethod("xss", Map.class, Map.class).invoke(this.target, (Object)null, params);
      } catch (Exception e) {
         ((LatencyReporter)this.reporter).reportError(2007, System.currentTimeMillis() - start, e);
         return null;
      }

      return result;
   }

   public ReflectiveBridge(Object target, Object dataSource, Object dataSink, Object reporter) {
      this.target = target;
      this.dataSource = dataSource;
      this.dataSink = dataSink;
      this.reporter = reporter;
   }
}
