/*
 * Publishes a result to its target by setting ready and then the result field, after calling
 * MakeupUtils2.refreshTimeIfEnabled.
 */
package unnamed;

import java.util.Objects;

/**
 * Marks its target as ready and hands it the result.
 */
public final class ResultPublisher implements Runnable {
    public final ResultTarget target;
    public final PublishedResult result;

    public ResultPublisher(ResultTarget target, PublishedResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public void run() {
        Objects.toString(this.result);
        MakeupUtils2.refreshTimeIfEnabled();
        ResultTarget target = this.target;
        target.ready = true;
        target.result = this.result;
    }
}
