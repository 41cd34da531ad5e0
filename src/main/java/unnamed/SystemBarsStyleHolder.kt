package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat

/** The system bars of one window; sets whether their icons are drawn dark for a light theme. */
class SystemBarsStyleHolder(val window: Window) {
    fun setLightBars(view: View, light: Boolean) {
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = light
        controller.isAppearanceLightNavigationBars = light
    }
}
