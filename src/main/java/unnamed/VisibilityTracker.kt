package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Whether the network is there, as the main screen shows it: Appeared while it is available,
 * Disappeared while it is not.
 */
class VisibilityTracker(private val networkMonitor: NetworkMonitor) {

    enum class State {
        Appeared,
        Disappeared,
    }

    fun observe(): Flow<State> =
        networkMonitor.networkStatus
            .map { if (it == NetworkMonitor.Status.Available) State.Appeared else State.Disappeared }
            .distinctUntilChanged()
}
