/*
 * Holds a default bottom-padding block, run with AnimatedModifier as receiver, that reserves space
 * at the end of content so it clears the system navigation bar.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * The bottom inset is read in pixels with the current density and converted to dp, so the height
 * follows each device's bar size.
 */
object PaddingDefaults {
    // Spacer as tall as the navigation bar inset plus the screen padding
    val DEFAULT_PADDING: @Composable AnimatedModifier.() -> Unit = {
        val insets = WindowInsets.navigationBars
        val density = LocalDensity.current
        Spacer(
            Modifier.height(
                with(density) { insets.getBottom(density).toDp() } + AppDimens.ScreenPadding
            )
        )
    }
}
