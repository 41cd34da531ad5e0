/*
 * Adds a WindowView to its window manager with the view's own layout params, attaches the stored
 * callbacks and tag, and returns a disposer for it.
 */
package unnamed

import android.view.WindowManager

class WindowViewAttacher(
    val view: WindowView,
    val onAttached: () -> Unit,
    val windowManager: WindowFlags,
    val tag: String,
    val callback: KeyboardDetector,
) : Function1<FocusHighlightPainter, WindowViewDisposer> {

    override fun invoke(action: FocusHighlightPainter): WindowViewDisposer {
        val params: WindowManager.LayoutParams = view.windowParams

        // addView runs first, so the view is already in the window when attach runs.
        view.windowManager.addView(view, params)
        view.attach(onAttached, windowManager, tag, callback)

        return WindowViewDisposer(view)
    }

}
