package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/** Hands each event of [events] to [onEvent] while the caller is composed. */
@Composable
fun <T> ObserveAsEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    val handler = rememberUpdatedState(onEvent)
    LaunchedEffect(events) {
        events.collect { handler.value(it) }
    }
}
