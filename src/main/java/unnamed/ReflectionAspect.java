package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The aspect that reflective calls are routed through: the around advice proceeds with the call
 * and returns its result. A checked failure of the call comes back wrapped in a RuntimeException.
 */
public class ReflectionAspect {
    private static final ReflectionAspect instance = new ReflectionAspect();

    public static ReflectionAspect aspectOf() {
        return instance;
    }

    public Object aroundInvoke(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
