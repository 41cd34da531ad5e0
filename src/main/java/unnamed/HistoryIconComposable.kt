/*
 * Returns a composable lambda that draws the history drawable at 24 dp, tinted with the color
 * whose packed bits are passed as a Long.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

fun HistoryIconComposable(tint: Long): @Composable () -> Unit = {
    TintedIcon(Modifier.size(24.dp), R.drawable.ic_history, Color(tint.toULong()))
}
