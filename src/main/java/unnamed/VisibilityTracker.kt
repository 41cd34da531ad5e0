package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Tells when the network appears and disappears, from [networkMonitor]'s status. */
class VisibilityTracker(private val networkMonitor: NetworkMonitor) {

    enum class State {
        Appeared,
        Disappeared,
    }

    /** The current state first, then each change. */
    fun observe(): Flow<State> =
        networkMonitor.networkStatus
            .map { if (it == NetworkMonitor.Status.Available) State.Appeared else State.Disappeared }
            .distinctUntilChanged()
}
