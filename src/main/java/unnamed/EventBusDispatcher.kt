/*
 * Global event bus: events go into one MutableSharedFlow, and subscribers read it through the
 * read-only eventHolder view.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

object EventBusDispatcher {
    val eventFlow = MutableSharedFlow<Any>()

    val eventHolder = eventFlow.asSharedFlow()

    suspend fun emitEvent(event: BusEvent): kotlin.Result<Unit> {
        val result = runCatching {
            Timber.tag("EventBus").d("new event: " + event.javaClass)
            eventFlow.emit(event)
        }
        // Any exception from logging or emitting is logged here and handed back in the Result, not
        // thrown.
        result.exceptionOrNull()?.let { tr ->
            Timber.tag("EventBus").e(tr.stackTraceToString())
        }
        return result
    }
}
