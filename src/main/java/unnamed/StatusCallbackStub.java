/*
 * Receives a Status over binder under the given interface descriptor and hands it, with a null
 * result, to FlowUtils.completeTask together with the stored TaskCompletionSource.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackStub extends StatusCallback.Stub {
    public final TaskCompletionSource source;

    public StatusCallbackStub(TaskCompletionSource source) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.source = source;
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        FlowUtils.completeTask(status, null, this.source);
    }
}
