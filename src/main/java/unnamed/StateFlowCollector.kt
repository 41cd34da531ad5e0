/*
 * Relays each state that the provider's storage flow emits to the listener. params are ignored,
 * and collection lasts as long as that flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateFlowCollector(
    private val scopeHolder: ReferenceCountedSocketHolder<ServiceProvider>,
) : CachedFlowProducer<Boolean, String, Unit>() {

    /**
     * Acquired once at construction; onFinishObserving releases it after the superclass cleanup.
     */
    private val scope: ServiceProvider = scopeHolder.acquire()

    override suspend fun factory(listener: FlowCollector<Resource.ResourceState<Boolean, String>>, params: Unit) = collectFlow(listener)
    override fun onFinishObserving() {
        super.onFinishObserving()
        scopeHolder.release()
    }

    suspend fun collectFlow(listener: FlowCollector<Resource.ResourceState<Boolean, String>>) {
        scope.getStorage().flow.collect { listener.emit(it) }
    }
}
