/*
 * Abstract contract that turns an input into an Intent and parses a result code with an Intent
 * into output. SynchronousResult wraps an answer that is given directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I, O> {

    public static final class SynchronousResult<T> {
        @SuppressLint({"UnknownNullness"})
        public final T value;

        public SynchronousResult(@SuppressLint({"UnknownNullness"}) T value) {
            this.value = value;
        }
    }

    /**
     * The default returns null, which means no direct result.
     */
    public SynchronousResult<O> getSynchronousResult(Context context, @SuppressLint({"UnknownNullness"}) I i) {
        return null;
    }

    public abstract Intent createIntent(@SuppressLint({"UnknownNullness"}) Object input);

    @SuppressLint({"UnknownNullness"})
    public abstract O parseResult(int i, Intent intent);
}
