/*
 * Lifecycle observer that passes each event, together with its lifecycle host and the stored
 * handler and owner, to ObserverOwner.handleEvent.
 */
package unnamed;

public final class ForwardingObserver implements StateChangeObserver {
    public final EventHandler handler;
    public final ObserverOwner owner;

    public ForwardingObserver(ObserverOwner owner, EventHandler handler) {
        this.handler = handler;
        this.owner = owner;
    }

    @Override
    public final void dispatch(LifecycleHost lifecycleOwner, LifecycleModel.Event event) {
        ObserverOwner.handleEvent(handler, owner, lifecycleOwner, event);
    }
}
