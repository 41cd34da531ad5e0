package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The system's network callbacks as a flow. Every callback arrives as [NetworkEvent.Changed], so
 * a collector reads the connection state again itself.
 */
interface NetworkCallbacks {
    fun getCallbacks(): Flow<NetworkEvent>

    enum class NetworkEvent {
        Changed,
    }
}
