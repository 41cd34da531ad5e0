package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/** Collects [effects] while in composition and hands each one to [onEffect]. */
@Composable
fun <T> HandleEffects(effects: Flow<T>, onEffect: (T) -> Unit) {
    val currentOnEffect = rememberUpdatedState(onEffect)
    LaunchedEffect(effects) {
        effects.collect { currentOnEffect.value(it) }
    }
}
