/*
 * Read-only view of the density, layout direction and integer pixel size that a layout scope
 * exposes.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

interface LayoutScopeInfo {
	val density: Density

	val layoutDirection: LayoutDirection

	val size: IntSize
}
