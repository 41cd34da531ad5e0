/*
 * Offers two window hooks: a does nothing, and b sets system bar colors and then icon appearance.
 * Subclasses can override either one.
 */
package unnamed

import android.os.Build
import android.view.View
import android.view.Window

open class Sv0 {
    open fun a(window: Window) = Unit

    /**
     * Updates the status and navigation bar colors and icon appearance for the given window.
     */
    open fun b(
        statusBar: rP2,
        navigationBar: rP2,
        window: Window,
        view: View,
        isDarkStatusBarIcons: Boolean,
        isDarkNavigationBarIcons: Boolean,
    ) {
        gj3.a(window, false)

        // Dark icons take the rP2's b color and light icons its a color; the navigation bar below
        // follows the same rule.
        window.statusBarColor = if (isDarkStatusBarIcons) statusBar.b else statusBar.a

        window.navigationBarColor = if (isDarkNavigationBarIcons) {
            navigationBar.b
        } else {
            navigationBar.a
        }

        val windowInsetsController = sD2(view)

        // From Android R the window's own insetsController is wrapped; earlier releases use a
        // window-based controller.
        val platformStrategy: zj3.e = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = zj3.d(window.insetsController, windowInsetsController)
            controller.c = window
            controller
        } else {
            zj3.c(window, windowInsetsController)
        }

        // Both flags are passed inverted, so dark icons send false and light icons send true.
        platformStrategy.d(!isDarkStatusBarIcons)
        platformStrategy.c(!isDarkNavigationBarIcons)
    }
}
