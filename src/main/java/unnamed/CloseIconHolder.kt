/*
 * Supplies a composable close icon tinted to match the current system bars style.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

internal val CLOSE_ICON: @Composable () -> Unit = {
    TintedIcon(
        icon = R.drawable.ic_close,
        tint = ThemeHost.currentSystemBarsStyle.iconTint
    )
}
