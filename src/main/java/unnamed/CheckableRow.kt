/*
 * Draws a tappable row with a label of up to two lines, cut with an ellipsis, followed by a tinted
 * check mark when checked. Every tap reaches the clickable, which calls onClick only while enabled
 * is true.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

@Composable
fun CheckableRow(  modifier: Modifier, text: UiText, checked: Boolean, onClick: () -> Unit, enabled: Boolean   ) {
    // The wrapper is remembered on onClick and enabled, so it is rebuilt only when one of them
    // changes. When enabled is false, the row still reacts to a tap but does nothing.
    val clickAction = remember(onClick, enabled) { { if (enabled) onClick() } }
    // The clickable comes before the caller's modifier, so any padding passed in lies inside the
    // tap area.
    Row(
        modifier = Modifier.clickable(onClick = clickAction).then(modifier)
        ,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text.asString(),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textPrimary,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        HorizontalSpacer(16.dp)
        // When checked is false, nothing takes the icon's place, and the weighted label keeps its
        // width.
        if (checked) TintedIcon(icon = R.drawable.ic_check, tint = LocalAppColors.current.accent)
    }
}
