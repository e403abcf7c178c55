/*
 * Schedules one event on a TransportService. It picks the backend registered under the event's
 * backend name and converts the payload through it. It then runs a TaskCallback inside the
 * service's guard. The callback receives null on success, an IllegalArgumentException for an
 * unknown backend, or whatever exception was caught.
 */
package unnamed;

public final class ScheduleEventTask implements Runnable {
    public final TransportService service;
    public final RequestParams event;
    public final ResultCallback callback;
    public final EventPayload extras;

    public ScheduleEventTask(TransportService service, RequestParams event, ResultCallback callback, EventPayload extras) {
        this.service = service;
        this.event = event;
        this.callback = callback;
        this.extras = extras;
    }

    @Override
    public final void run() {
        var service = this.service;
        var event = this.event;
        var callback = this.callback;
        var extras = this.extras;

        try {
            // An unregistered name gives null here, which the branch below reports instead of
            // throwing.
            RequestConverter transportBackend = service.backendRegistry.get(event.getBackendName());
            if (transportBackend == null) {
                String errorMessage = String.format("Transport backend '%s' is not registered", event.getBackendName());
                TransportService.logger.warning(errorMessage);
                IllegalArgumentException exception = new IllegalArgumentException(errorMessage);
                callback.onComplete(exception);
            } else {
                EventPayload converted = transportBackend.convertOutput(extras);
                // The TaskCallback gets the converted payload, not the original extras.
                service.guard.runCriticalSection(new TaskCallback(service, event, converted));
                // Success is reported only after runCriticalSection has returned.
                callback.onComplete(null);
            }
        } catch (Exception e) {
            TransportService.logger.warning(EnableListener.newStringBuilder("Error scheduling event ").append(e.getMessage()).toString());
            callback.onComplete(e);
        }
    }
}
