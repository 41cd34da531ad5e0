/*
 * Starts from the view's on-screen transform and shifts it by the gap between the root view's
 * window position and its screen position. The position array and matrix are reused on every call.
 */
package unnamed

import android.graphics.Matrix
import android.view.View

/**
 * Computes the matrix that maps a view's local coordinates to its window coordinates.
 */
internal class ViewTransformProvider : PathResolverBase {

    private val position = IntArray(2)
    private val transform = Matrix()

    override fun computeTransform(
        view: View,
        getLocationInAppFrame: FloatArray
    ) {
        val matrix = transform.apply { reset() }
        view.transformMatrixToGlobal(matrix)

        var root: View = view
        while (root.parent is View) root = root.parent as View
        root.getLocationOnScreen(position)
        val rootX0 = position[0]
        val rootY0 = position[1]

        root.getLocationInWindow(position)
        val frameCoordsX0 = position[0]
        val frameCoordsY0 = position[1]

        // The offset is the root's window position minus its screen position. A root at screen (0,
        // 80) and window (0, 0) gives (0, -80), which moves screen coordinates into window space.
        val offsetToComposeRootX = (frameCoordsX0 - rootX0).toFloat()
        val offsetToComposeRootY = (frameCoordsY0 - rootY0).toFloat()

        matrix.postTranslate(offsetToComposeRootX, offsetToComposeRootY)
        matrix.copyInto(getLocationInAppFrame)
    }
}
