package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [onEnter] once each time the screen enters the composition. */
@Composable
fun ScreenEnterEffect(onEnter: () -> Unit) {
    LaunchedEffect(Unit) { onEnter() }
}
