/*
 * Result listener that forwards each onResult bundle and data unchanged to onResultPoll of the
 * ResultHost given at construction.
 */
package unnamed;

import android.os.Bundle;

public final class ResultForwarder implements ResultApi.ResultListener {
    public final ResultHost owner;

    public ResultForwarder(ResultHost resultHost) {
        this.owner = resultHost;
    }

    @Override
    public final void onResult(Bundle bundle, ResultData data) {
        ResultHost owner = this.owner;
        owner.onResultPoll(bundle, data);
    }
}
