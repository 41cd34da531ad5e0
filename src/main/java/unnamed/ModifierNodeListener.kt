/*
 * A Compose modifier element that also declares an onLayoutChanged callback.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ModifierNodeListener: Modifier.Element {
    fun onLayoutChanged()
}
