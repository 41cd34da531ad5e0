package unnamed

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.Modifier

object ViewBoundsUtils {
    /**
     * Check if the parent of [view] is an ancestor of [other].
     */
    fun haveCommonParent(
        view: View,
        other: View,
    ): Boolean {
        // The walk starts at other's parent, so other itself is never compared. A null view.parent
        // never matches, and the result is false.
        var focusParent = other.parent
        while (focusParent != null) {
            if (focusParent === view.parent) {
                return true
            }
            focusParent = focusParent.parent
        }
        return false
    }

    /**
     * Translates the focused bounds from the coordinates of [view] into those of [other],
     * or returns null when there are no focused bounds.
     */
    fun FocusHost.boundsRelativeTo(
        view: View,
        other: View,
    ): Rect? {
        // Example: view at (100, 200) and other at (40, 50) on screen. A focused left of 10
        // becomes 10 + 100 - 40 = 70, and a top of 5 becomes 5 + 200 - 50 = 155.
        val parentLocation = intArrayOf(0, 0)
        view.getLocationOnScreen(parentLocation)
        val focusLocation = intArrayOf(0, 0)
        other.getLocationOnScreen(focusLocation)
        // Screen locations are read before the null check. The result is only null when
        // focusBounds() is null.
        val bounds = focusBounds() ?: return null
        return Rect(
            bounds.left.toInt() + parentLocation[0] - focusLocation[0],
            bounds.top.toInt() + parentLocation[1] - focusLocation[1],
            bounds.right.toInt() + parentLocation[0] - focusLocation[0],
            bounds.bottom.toInt() + parentLocation[1] - focusLocation[1],
        )
    }

    fun Modifier.Node.getInteropView(): View {
        val holder = layoutNodeOf(a_4).viewHolder
        val interopView = holder?.getInteropView()
        // A missing holder and a holder returning no view both end in this exception.
        return interopView ?: throw IllegalStateException("Could not fetch interop view")
    }
}
