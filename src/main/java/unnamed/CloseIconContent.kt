/*
 * Draws the close drawable, tinted either with the fixed tint held by an instance or, through the
 * companion's composable invoke, with the icon color of the current system bars style.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

class CloseIconContent(val tint: Long) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, flags: Int) {
        // Draws unless the low two flag bits equal 2 and composer.t() returns true; in that case
        // only composer.y() is called.
        if ((flags and 0x3) != 0x2 || !composer.t()) {
            TintedIcon(null, R.drawable.ic_close, tint, null, composer, 0, 9)
            return
        }
        composer.y()
    }

    companion object {

        @Composable
        operator fun invoke() {
            val themeColors = ThemeHost.currentSystemBarsStyle
            TintedIcon(icon = R.drawable.ic_close, tint = themeColors.iconColor)
        }
    }
}
