/*
 * Draws a clickable left-arrow icon tinted from the current system-bars style and calls onClick on
 * each tap.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R
import androidx.compose.foundation.clickable

@Composable
fun BackIconButton(
    onClick: () -> Unit,
) {
    // Padding comes after clickable, so the 12dp margin is part of the tap area.
    TintedIcon(
        modifier = Modifier
            .clickable(onClick = { onClick() })
            .padding(12.dp),
        icon = R.drawable.ic_left_arrow,
        tint = ThemeHost.systemBarsStyleLocal.current.tint,
    )
}
