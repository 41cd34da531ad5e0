/*
 * Holds a top bar height in Dp as an immutable value.
 */
package unnamed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class TopBarHeight(val height: Dp)
