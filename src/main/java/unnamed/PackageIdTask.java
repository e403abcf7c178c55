/*
 * Appends two values to the shared builder d: first the marker E, then an encoded string obtained
 * through the reflective call e with the context. That string is kept in a static cache of
 * AtomicReferences keyed by package name, so every instance for the same package reuses it once it
 * has been set.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageIdTask extends m24 {

    public static final pu3 cache = new pu3();
    public final Context context;


    public PackageIdTask(x04 holder, sx3 builder, int index, Context context) {
        super(holder, "F65Z/VGvH3HDSqbisIa05H0FMwZRHR3bv6841vtkw2aGLMzg81raAO8ZiFdKkdju", "44x6GMcLLfXIM1YaNbXK6PVfUUKLz6aX2MRhfiwtXAQ=", builder, index, 29);
        this.context = context;
    }

    @Override
    public final void a() throws IllegalAccessException, InvocationTargetException {
        qf7 builder = this.d;
        // When builder.e is set, l is called and the flag cleared before the builder is written.
        // The same step repeats under the lock below.
        if (builder.e) {
            builder.l();
            builder.e = false;
        }
        gy3.I0((gy3) builder.d, "E");
        // The reflected value is resolved once per package name and then reused.
        AtomicReference reference = cache.k(context.getPackageName());
        if (null == reference.get()) {
            // Double-checked locking on the reference lets concurrent tasks for one package share
            // a single reflective call. A null result leaves the reference empty, so a later run
            // calls again.
            synchronized (reference) {
                if (null == reference.get()) {
                    String value = (String) e.invoke(null, context);
                    reference.set(value);
                }
            }
        }
        String resolved = (String) reference.get();
        // The second write is made while holding d's lock, so concurrent writers to the builder do
        // not interleave.
        synchronized (this.d) {
            qf7 lockedBuilder = this.d;
            String encoded = zy3.a(resolved.getBytes(), true);
            if (lockedBuilder.e) {
                lockedBuilder.l();
                lockedBuilder.e = false;
            }
            gy3.I0((gy3) lockedBuilder.d, encoded);
        }
    }
}
