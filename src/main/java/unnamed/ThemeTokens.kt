package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * DayColors implementation that takes its background from LocalNightMode and its text style from
 * DefaultTextMarks.
 */
object ThemeTokens : DayColors {
    @Composable
    override fun backgroundColor(): Color = LocalNightMode.current
    @Composable
    override fun textStyle(): TextMarks = DefaultTextMarks
}
