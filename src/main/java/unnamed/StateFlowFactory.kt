/*
 * Registers a lifecycle observer for as long as this composable stays in composition and calls the
 * latest callback on every ON_RESUME.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.platform.LocalLifecycleOwner

/** Runs [initialValue] each time the screen resumes (so also when it first shows). */
@Composable
fun StateFlowFactory(initialValue: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is created once per owner, and through this it still calls the newest lambda
    // passed on recomposition.
    val onResume = rememberUpdatedState(initialValue)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) onResume.value()
        }
        // Adding an observer to a lifecycle that is already resumed replays the events up to
        // ON_RESUME, which is how the first showing runs the callback.
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed on dispose or when a new owner restarts the effect, so no calls
        // arrive after that.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
