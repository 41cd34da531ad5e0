package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Hands each one-off event of a view model (navigation, messages) to [onEvent] while the screen is
 * at least started; events sent while it is stopped wait in the flow until it starts again.
 */
/** [CollectEvents] under the name the refund form calls, on the view model's effect flow. */
@Composable
fun <T> Flow<T>.collectEffect(onEffect: (T) -> Unit) = CollectEvents(this, onEffect)

@Composable
fun <T> CollectEvents(events: Flow<T>, onEvent: (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnEvent by rememberUpdatedState(onEvent)
    LaunchedEffect(events, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { currentOnEvent(it) }
        }
    }
}
