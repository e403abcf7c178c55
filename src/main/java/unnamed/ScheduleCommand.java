package unnamed;

/**
 * Sends the camera2 preview request again so that changed focus, metering or exposure values take
 * effect.
 */
public final class ScheduleCommand implements Runnable {
    public final CameraController2 controller;
    public final String command;

    public ScheduleCommand(CameraController2 controller, String command) {
        this.controller = controller;
        this.command = command;
    }

    @Override
    public void run() {
        CaptureSessionHolder session = controller.captureSession;
        CaptureRequestBuilder builder = controller.requestBuilder;
        if (session == null || builder == null) {
            return;
        }
        try {
            session.setRepeatingRequest(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
