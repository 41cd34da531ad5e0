package unnamed

import androidx.compose.runtime.Composable

/** Draws a root graph's content; it gets the graph's router and the root graph holder. */
typealias GraphContentWrapper = @Composable (NavRouter, AuthGraphNavigator, @Composable () -> Unit) -> Unit
