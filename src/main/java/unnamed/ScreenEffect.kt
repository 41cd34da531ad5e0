package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [block] once when the screen enters the composition (not again on recomposition). */
@Composable
fun ScreenEffect(block: () -> Unit) {
    LaunchedEffect(Unit) { block() }
}
