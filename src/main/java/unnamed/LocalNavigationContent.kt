package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** The activity's own content, for hosts that draw it around a screen. Provided by MainActivity. */
val LocalNavigationContent = staticCompositionLocalOf<@Composable (@Composable () -> Unit) -> Unit> { error("LocalNavigationContent is not provided") }
