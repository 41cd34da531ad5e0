/*
 * Supplies, from composition, a day's background color as a Long and its text style.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.text.TextStyle

@Stable
interface DayColors {
    @Stable
    @Composable
    fun backgroundColor(): Long


    @Stable
    @Composable
    fun textStyle(): TextStyle


}
