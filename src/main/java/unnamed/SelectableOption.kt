/*
 * Renders a radio choice whose whole row is selectable with the radio-button role, so taps
 * anywhere on the row and accessibility services treat it as one radio control. Selection belongs
 * to the caller: selected is only read, and onClick is the one callback.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** One choice of a group: a radio button with its [title] and, under it, an optional [description]. */
@Composable
fun SelectableOption(
    modifier: Modifier = Modifier,
    title: UiText,
    description: UiText?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = Dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the RadioButton takes no taps of its own; the row's selectable
        // modifier handles them, which leaves one click target for the choice.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = LocalAppColors.current.accent),
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = title.compose(), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
            // With a null description only the title line is drawn.
            description?.let {
                Text(text = it.compose(), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption)
            }
        }
    }
}
