package unnamed;

/**
 * A task with a name, run on TaskExecutor's threads.
 */
public abstract class NamedTask implements Runnable {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
