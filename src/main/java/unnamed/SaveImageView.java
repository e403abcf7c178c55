package unnamed;

/**
 * What the save screen's save task (RecentMakeupTask.SaveTask) tells when the picture is saved.
 */
public final class SaveImageView {
    public void onFinished() {
        XLog.debug("save image finished");
    }
}
