/*
 * No-op LifecycleHost.Listener: each of its five callbacks does nothing, so a subclass can
 * override only the ones it needs.
 */
package unnamed;

public class EmptyListener implements LifecycleHost.Listener {
    @Override // unnamed.LifecycleHost.Listener
    public void onAdded(LifecycleHost lifecycleHostTarget) {
    }

    @Override // unnamed.LifecycleHost.Listener
    public void onFinished(LifecycleHost lifecycleHostTarget) {
    }

    @Override // unnamed.LifecycleHost.Listener
    public void onPause() {
    }

    @Override // unnamed.LifecycleHost.Listener
    public void onReady() {
    }

    @Override // unnamed.LifecycleHost.Listener
    public void onRemoved(LifecycleHost lifecycleHostTarget) {
    }
}
