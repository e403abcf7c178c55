package unnamed;

/**
 * Queues a preview request refresh for changed capture parameters on the command thread.
 */
public final class ScheduleCommandParams implements Runnable {
    public final CameraController2 controller;
    public final int flags;
    public final boolean append;

    public ScheduleCommandParams(CameraController2 controller, int flags, boolean append) {
        this.controller = controller;
        this.flags = flags;
        this.append = append;
    }

    @Override
    public void run() {
        if (controller.commandExecutor != null) {
            controller.commandExecutor.execute(new ScheduleCommand(controller, "applyCaptureParams"));
        }
    }
}
