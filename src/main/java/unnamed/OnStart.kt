package unnamed

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

/** Runs [block] each time the screen's lifecycle reaches STARTED (first shown, back in front). */
@Composable
fun OnStart(block: () -> Unit) {
    LifecycleUnitEffect(Unit, null) { event ->
        if (event == Lifecycle.Event.ON_START) block()
    }
}
