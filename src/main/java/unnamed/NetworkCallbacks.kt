package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Connectivity changes as a flow of events, and the connection state read on demand.
 */
interface NetworkCallbacks {
    fun getCallbacks(): Flow<NetworkEvent>

    fun isConnected(): Boolean

    sealed interface NetworkEvent {
        /** Something about a network changed; read [isConnected] for the new state. */
        data object Changed : NetworkEvent
    }
}
