package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Whether the support chat's socket is closed, each time that changes. */
class TicketClosedUseCase(private val socket: PusherManager) : FlowUseCase<Boolean, Unit, Unit>() {

    override suspend fun factory(collector: FlowCollector<Resource.ResourceState<Boolean, Unit>>, params: Unit) {
        socket.isConnected.collect { connected -> emitValue(collector, !connected) }
    }
}
