/*
 * Runs one of two background jobs, chosen by which constructor built the task and recorded in
 * `mode`. Mode 0 loops, taking collected references from a queue and dropping them from their
 * registry until the tracked set empties. Mode 1 reports the measurement runtime's data-collection
 * flag to a callback. `payload` and `target` hold different types in each mode.
 */
package unnamed;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupTask implements Runnable {
    public final int mode;
    public final Object payload;
    public final Object target;

    public CleanupTask(ReferenceQueue queue, Set set) {
        this.mode = 0;
        this.payload = queue;
        this.target = set;
    }

    public CleanupTask(AppMeasurementDynamiteService service, MeasurementCallback callback) {
        this.mode = 1;
        this.payload = callback;
        this.target = service;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ReferenceQueue referenceQueue = (ReferenceQueue) this.payload;
                // The loop ends only when the tracked set is empty, so this thread stays alive as
                // long as any reference is still registered.
                while (!((Set) this.target).isEmpty()) {
                    try {
                        // `remove()` blocks until a reference is enqueued; an interrupt is
                        // swallowed below and the loop simply checks the set and waits again.
                        TrackedReference reference = (TrackedReference) referenceQueue.remove();
                        // Clears a reference only when this call actually removed it from its
                        // registry, so a reference already removed elsewhere is not handled twice.
                        if (reference.registry.remove(reference)) {
                            reference.clear();
                            // null check on the tracked handle
                            reference.handle.getClass();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) this.target;
                MeasurementSender sender = appMeasurementDynamiteService.a.sender;
                // The sender is checked for initialization before use, so a sender that is not
                // ready fails here rather than in the send.
                MeasurementRuntime.checkInitialized(sender);
                MeasurementRuntime runtime = appMeasurementDynamiteService.a;
                Boolean bool = runtime.dataCollectionEnabled;
                // An unset (null) data-collection flag is reported as false.
                sender.sendBoolean((MeasurementCallback) this.payload, bool != null && bool.booleanValue());
                return;
        }
    }
}
