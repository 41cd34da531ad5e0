/*
 * Removes its registered call from the registry's pending collection on completion; the status is
 * ignored, so removal happens whatever the outcome.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusRemovalCallback implements StatusResult.StatusListener {
    public final CallbackRegistry registry;
    public final RegisteredCall call;

    public StatusRemovalCallback(CallbackRegistry registry, RegisteredCall call) {
        this.registry = registry;
        this.call = call;
    }

    @Override
    public final void onComplete(Status status) {
        this.registry.pending.remove(this.call);
    }
}
