package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [onInit] once when it enters composition, and again only for a new [onInit]. */
@Composable
fun InitEffect(onInit: () -> Unit) {
    LaunchedEffect(onInit) { onInit() }
}
