/*
 * Supplies a Play services Task that completes with a String value.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface StringTaskSupplier
{
    Task<String> getTokenTask();
}
