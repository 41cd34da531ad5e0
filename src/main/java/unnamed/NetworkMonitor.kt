package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the device can reach the network.
 */
interface NetworkMonitor {
    val networkStatus: StateFlow<Status>

    enum class Status {
        Available,
        Unavailable,
    }
}
