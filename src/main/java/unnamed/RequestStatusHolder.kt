package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The last error and the last event of the requests a view model runs in [scope]; null until
 * one is reported.
 */
class RequestStatusHolder(val scope: CoroutineScope) {
    val errors: StateFlow<Throwable?> = MutableStateFlow(null)
    val events: StateFlow<Any?> = MutableStateFlow(null)
}
