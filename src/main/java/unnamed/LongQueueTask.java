/*
 * A RetryCounter whose timeout only writes a warning, through the service host's logger, that
 * tasks have waited long in the queue.
 */
package unnamed;

public final class LongQueueTask extends RetryCounter {
   public final AppMeasurementService2 service;

   @Override
   public final void onTimeout() {
      this.service.host.getLogger().warningLog.log("Tasks have been queued for a long time");
   }

   public LongQueueTask(AppMeasurementService2 service, ViewHolder viewHolder) {
      super(viewHolder);
      this.service = service;
   }
}
