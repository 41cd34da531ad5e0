/*
 * Lays out a full-width selectable row with the RadioButton role. Because selectable comes before
 * the paddings, taps anywhere in the padded area select the item.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One choice of a radio group: the radio button ([iconSize]) and its [text]; the whole row selects
 * it. The coin parameters pad it all round ([contentPadding]), the API integration form by its sides.
 */
@Composable
fun RadioItem(
    text: String,
    selected: Boolean,
    iconSize: Dp = 24.dp,
    contentPadding: Dp = 0.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    onClick: () -> Unit,
) {
    // The two paddings add up: contentPadding 8 dp with horizontalPadding 16 dp gives 24 dp at
    // each side and 8 dp above and below.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(contentPadding)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With onClick null the button takes no clicks of its own. The row's selectable handles
        // the tap, and the button only shows the selection in the accent colour.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.size(iconSize),
            colors = RadioButtonDefaults.colors(selectedColor = LocalAppColors.current.accent),
        )
        // The text starts 12 dp after the button, in the app's primary text colour and body style.
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
    }
}
