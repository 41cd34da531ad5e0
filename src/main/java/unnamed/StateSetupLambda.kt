/*
 * When invoked with an action while the state is enabled, it registers a result callback with the
 * coordinator's lifecycle listener and records a new subscription. It returns a fresh no-op
 * callback in every case.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateSetupLambda(
    private val state: StateHolder,
    private val holder: Coordinator,
    private val source: EventSource,
    private val listener: EventListener,
) : Lambda<NoOpCallback>(1), Function1<ActionBase, NoOpCallback> {
    override fun invoke(action: ActionBase): NoOpCallback {
        if (state.isEnabled()) {
            // The token starts empty and is filled only after registration, once the subscription
            // exists.
            val localToken = ResultHolder<Subscription>()
            val listenerImpl =
                ResultCallback(state.key, state.cancelOnCompletion, localToken, 1)
            holder.lifecycleListener.register(
                source,
                listener,
                listenerImpl,
                state.cancelsParent,
            )
            Subscription(holder, holder.lifecycleListener).also {
                // The same subscription is stored in the coordinator's current slot, the
                // callback's token and the state.
                holder.currentSubscription.set(it)
                localToken.value = it
                state.subscription = it
            }
        }
        return NoOpCallback()
    }
}
