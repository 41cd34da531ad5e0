package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

object CloseIconContent {

    @Composable
    operator fun invoke() {
        // The tint comes from the system bars style, not from LocalColors.
        val themeColors = ThemeHost.currentSystemBarsStyle
        TintedIcon(icon = R.drawable.ic_close, tint = themeColors.iconColor)
    }
}
