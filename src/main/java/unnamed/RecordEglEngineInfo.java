/*
 * A GlThread subclass whose thread name and getName both use the fixed string MTRecordEglEngine.
 */
package unnamed;

public final class RecordEglEngineInfo extends GlThread {

   public RecordEglEngineInfo() {
      super("MTRecordEglEngine");
   }

   @Override
   public final String getName() {
      return "MTRecordEglEngine";
   }
}
