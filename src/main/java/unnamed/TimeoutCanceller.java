/*
 * Completion listener that runs when its task finishes. It removes the key from its owner's
 * pending collection and cancels the matching scheduled timeout.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class TimeoutCanceller implements OnCompleteListener {
    public final TaskTracker owner;
    public final String key;
    public final ScheduledFuture<?> timeout;

    public TimeoutCanceller(TaskTracker owner, String key, ScheduledFuture<?> scheduledFuture) {
        this.owner = owner;
        this.key = key;
        this.timeout = scheduledFuture;
    }

    @Override
    public final void onComplete(Task task) {
        TaskTracker client = this.owner;
        String tag = this.key;
        Future<?> timeout = this.timeout;
        synchronized (client.pending) {
            client.pending.remove(tag);
        }
        // cancel(false) stops a timeout that has not yet fired without interrupting one already
        // running. It has no effect if the timeout already completed.
        timeout.cancel(false);
    }
}
