/*
 * Unwraps a CanvasOps to its Android Canvas; the cast throws for anything but a CanvasWrapper.
 */
package unnamed

import android.graphics.Canvas

// Class: CanvasHelper2
// Super: Object

object CanvasHelper2 {

    @JvmField
    val scratchCanvas = Canvas()

    @JvmStatic
    fun canvasOf(canvas: CanvasOps): Canvas {
        return (canvas as CanvasWrapper).canvas
    }
}
