/*
 * Registers a composable-scoped back-press callback with the nearest dispatcher and ties it to the
 * current lifecycle owner. A single remembered callback always calls the newest onBack. Its
 * enabled flag is re-synced after each composition.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner

@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit
) {
    // Lets the remembered callback call the latest lambda without being recreated.
    val onBackState = rememberUpdatedState(onBack)
    // Throws IllegalStateException when no dispatcher owner is provided.
    val dispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    val backCallback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                onBackState.value()
            }
        }
    }
    // Keeps the remembered callback in sync with the latest enabled value.
    SideEffect {
        backCallback.isEnabled = enabled
    }
    // Re-registers when the owner or dispatcher changes; removing it on dispose stops a stale
    // callback from catching back presses.
    DisposableEffect(lifecycleOwner, dispatcher) {
        dispatcher.addCallback(lifecycleOwner, backCallback)
        onDispose {
            backCallback.remove()
        }
    }
}
