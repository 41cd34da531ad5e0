/*
 * Maps a ComposePointerIcon to a platform PointerIcon and sets it on the view. A system icon is
 * looked up by its type, and a wrapped icon yields null.
 */
package unnamed

import android.view.PointerIcon
import android.view.View

internal object PointerIconHelper {
    fun updatePointerIcon(view: View, pointerIcon: ComposePointerIcon) {
        val newIcon = when (pointerIcon) {
            is WrappedPointerIcon -> {
                null
            }

            is SystemPointerIcon -> {
                PointerIcon.getSystemIcon(view.context, pointerIcon.type)
            }

            else -> {
                // any other icon falls back to the system default pointer icon
                PointerIcon.getSystemIcon(view.context, PointerIcon.TYPE_DEFAULT)
            }
        }

        // The icons are compared first, so the view's setter runs only when the icon changes.
        if (view.pointerIcon != newIcon) {
            view.pointerIcon = newIcon
        }
    }
}
