package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [onStart] once when the screen enters composition, and again only for another callback. */
@Composable
fun ScreenEffect(onStart: () -> Unit) {
    LaunchedEffect(onStart) {
        onStart()
    }
}
