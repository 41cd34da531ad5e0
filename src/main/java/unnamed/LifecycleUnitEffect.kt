package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Hands every lifecycle event of [lifecycleOwner] (the composition's owner when null) to
 * [onEvent] while this effect is in composition; a new [key] observes afresh.
 */
@Composable
fun LifecycleUnitEffect(
    key: Any?,
    lifecycleOwner: LifecycleOwner?,
    onEvent: (Lifecycle.Event) -> Unit,
) {
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    val currentOnEvent by rememberUpdatedState(onEvent)
    DisposableEffect(key, owner) {
        val observer = LifecycleEventObserver { _, event -> currentOnEvent(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** Refreshes through the callback [callback] makes each time the screen stops. */
@Composable
fun LifecycleUnitEffect(key: Any?, callback: () -> RefreshCallback) =
    LifecycleUnitEffect(key, null) { if (it == Lifecycle.Event.ON_STOP) callback().onRefresh() }
