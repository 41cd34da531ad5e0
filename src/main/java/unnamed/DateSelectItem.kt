/*
 * Draws one row of a period list, with the option text filling the free width and a radio button
 * at the end that marks the chosen option. The caller holds the selection, passing isSelected in
 * and getting taps through onClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** One period option of [PeriodSelector]: its text and whether it is the chosen one. */
@Composable
fun DateSelectItem(optionText: UiText, isSelected: Boolean, onClick: () -> Unit) {
    // The whole row is the tap target, so a tap anywhere on it reports the choice.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.SmallSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = optionText.compose(),
            modifier = Modifier.weight(1f),
            color = LocalColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        // onClick is null, so the radio button takes no taps of its own and the row's clickable
        // handles them.
        RadioButton(selected = isSelected, onClick = null)
    }
}
