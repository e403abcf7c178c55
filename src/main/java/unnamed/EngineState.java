package unnamed;

/**
 * The life of a GlEngineThread: its thread quit, running, or running with its GL context made.
 */
public enum EngineState {
    THREAD_QUITED, THREAD_RUNNING, GL_CREATED;

    public String getName() {
        return name();
    }
}
