/*
 * Hands two int values to a ConfigValue: running it only queues a DispatchTask, holding the target
 * and both ints, on the target's executor.
 */
package unnamed;

public final class DispatchRunnable3 implements Runnable {
    public final int firstArg;
    public final int secondArg;
    public final ConfigValue target;

    public DispatchRunnable3(ConfigValue configValue, int first, int second) {
        this.target = configValue;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        this.target.executor.execute(new DispatchTask(this.target, this.firstArg, this.secondArg));
    }
}
