/*
 * Lays the validators out in a plain, non-lazy column, so every row is composed at once. Each row
 * is a clickable, padded SelectedItemRow with no trailing arrow.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The validators to stake with, one row each; a tap hands the row's validator to [onValidatorSelected]. */
@Composable
fun ValidatorList(
    validators: List<StakingValidatorUiModel>,
    onValidatorSelected: (StakingValidatorUiModel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // A validator without a name shows its address, and one with neither shows an empty title.
        validators.forEach { validator ->
            SelectedItemRow(
                modifier = Modifier
                    .clickable { onValidatorSelected(validator) }
                    .padding(horizontal = DefaultPadding, vertical = 12.dp),
                icon = validator.iconUrl,
                title = validator.name ?: validator.address.orEmpty(),
                color = LocalAppColors.current.textPrimary,
                showArrow = false,
            )
        }
    }
}
