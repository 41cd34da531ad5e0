package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * Follows connectivity while the app is in the foreground: on each network event, and on every
 * return to the foreground, the connection state is read again. In the background the last
 * status is kept.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class NetworkMonitorImpl(
    dispatcher: CoroutineDispatcher,
    private val callbacks: NetworkCallbacks,
    appLifecycle: AppLifecycle,
    scope: CoroutineScope,
) : NetworkMonitor {

    override val networkStatus: StateFlow<NetworkMonitor.Status> =
        appLifecycle.getState()
            .flatMapLatest { state ->
                if (state == AppLifecycle.State.Foreground) {
                    callbacks.getCallbacks().onStart { emit(NetworkCallbacks.NetworkEvent.Changed) }
                } else {
                    emptyFlow()
                }
            }
            .map { readStatus() }
            .distinctUntilChanged()
            .onEach { Timber.tag("NetworkMonitorImpl").d(it.toString()) }
            .flowOn(dispatcher)
            .stateIn(scope, SharingStarted.Eagerly, readStatus())

    private fun readStatus(): NetworkMonitor.Status =
        if (callbacks.isConnected()) NetworkMonitor.Status.Available else NetworkMonitor.Status.Unavailable
}
