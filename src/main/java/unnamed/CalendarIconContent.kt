/*
 * Shows a 24 dp chevron-down icon in the accent color, clipped to CornerShapes, only for inputs of
 * the CALENDAR kind; other kinds render nothing.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun CalendarIconContent(dateInfo: AdditionalInput) {
    if (dateInfo.type.text == AdditionalInputKind.CALENDAR) {
        TintedIcon(
            modifier = Dispatcher3.clipTo(
                modifier = Modifier.size(24.dp),
                shape = CornerShapes
            ),
            icon = R.drawable.ic_chevron_down,
            tint = ThemeHost.currentSystemBarsStyle().accent(),
        )
    }
}
