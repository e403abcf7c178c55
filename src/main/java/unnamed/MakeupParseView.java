package unnamed;

/**
 * What the selfie camera's makeup presenter is told by its parse tasks (MakeupTasks): a parse
 * starting and finishing, a parsed custom look and a parsed theme look.
 */
public interface MakeupParseView {
    void onCustomMakeupParsed(CustomMakeupItem customMakeup);

    void onMakeupParsed(MakeupItem makeupItem);

    void onParseFinished();

    void onParseStarted();
}
