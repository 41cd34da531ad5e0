/*
 * Stored composable lambda that renders PlaceholderContent with a null argument.
 */
package unnamed

import androidx.compose.runtime.Composable

val PreviewContentLambda: @Composable () -> Unit = {
    PlaceholderContent(null)
}
