/*
 * UI event source backed by a shared flow with no replay and 16 buffered slots. When the buffer is
 * full the oldest event is dropped, so emit does not suspend, and events sent with no collector
 * are not kept.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedEventFlow : UiEventSource {
    val eventFlow = MutableSharedFlow<UiEvent>(
        replay = 0,
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val flow: Flow<UiEvent>
        get() = eventFlow

    override suspend fun emit(event: UiEvent) {
        eventFlow.emit(event)
    }

    override fun tryEmit(event: UiEvent): Boolean {
        return eventFlow.tryEmit(event)
    }
}
