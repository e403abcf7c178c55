package unnamed;

/**
 * Switch for the idle work BaseActivity queues when it pauses; off unless set.
 */
public final class IdleTaskConfig {
    public static final IdleTaskConfig instance = new IdleTaskConfig();
    public boolean enabled;
}
