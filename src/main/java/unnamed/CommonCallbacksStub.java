/*
 * Binder stub for the ICommonCallbacks interface. For transaction code 1 it reads a status code
 * from the parcel, wraps it in a Status and passes it to the pending result held as resultSink.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;

public class CommonCallbacksStub extends RemoteInterfaceStub {
    public CommonCallbacksStub() {
        super("com.google.android.gms.common.internal.service.ICommonCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if(code == 1) {
            int statusCode = data.readInt();
            // This cast requires the instance to be a ResultCallbacksStub; any other subclass
            // fails with ClassCastException.
            ResultSink<Status> sink = ((ResultCallbacksStub)this).resultSink;
            Status status = new Status(statusCode, null);
            BasePendingResult result = (com.google.android.gms.common.api.internal.a) sink;
            Objects.requireNonNull(result);
            result.e(status);
            return true;
        }

        // False tells the binder caller the code was not handled.
        return false;
    }
}
