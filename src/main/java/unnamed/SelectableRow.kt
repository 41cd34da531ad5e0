/*
 * Lays out a radio choice with the button at the end. The row carries selectable with the radio
 * role, the leading slot is drawn first at its own size, the title takes the remaining width, and
 * the button closes the row. The caller owns the selection and supplies the leading content.
 */
package unnamed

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

/** One choice of a list: its [leadingContent] (an icon), its [title] and a radio button at the end. */
@Composable
fun SelectableRow(
    modifier: Modifier = Modifier,
    title: UiText,
    selected: Boolean,
    leadingContent: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .selectable(selected = selected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = Dimens.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No spacing is added after leadingContent, so any gap before the title has to come from
        // the slot itself.
        leadingContent()
        Text(
            text = title.compose(),
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        // A null onClick leaves every tap to the row's selectable modifier.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = LocalAppColors.current.accent),
        )
    }
}
