package unnamed;

/**
 * Two methods that each accept a Runnable. The implementation decides how each one runs it.
 */
public interface TaskDispatcher {
    void b(Runnable runnable);

    void a(Runnable runnable);
}
