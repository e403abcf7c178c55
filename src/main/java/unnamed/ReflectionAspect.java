package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The aspect that reflective calls are routed through: the around advice proceeds with the call
 * and returns its result. What the call throws passes through unchanged, checked or not, as it
 * does from woven advice.
 */
public class ReflectionAspect {
    private static final ReflectionAspect instance = new ReflectionAspect();

    public static ReflectionAspect aspectOf() {
        return instance;
    }

    public Object aroundInvoke(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (Throwable t) {
            throw ReflectionAspect.<RuntimeException>passThrough(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T passThrough(Throwable t) throws T {
        throw (T) t;
    }
}
