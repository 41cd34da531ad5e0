/*
 * Holds one shared composable lambda that draws nothing, so it can fill an empty content slot.
 */
package unnamed

import androidx.compose.runtime.Composable

internal val emptyContent: @Composable () -> Unit = {}
