package unnamed

import android.view.Window
import androidx.core.view.WindowCompat

/** Sets whether the window's status bar icons are drawn for a light background. */
class StatusBarController(private val window: Window) {
    fun setLightStatusBars(light: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
