package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The travel-rule details of a withdrawal, one row each: its label and what was entered (or the
 * label again, dimmed, while empty). Tapping a row hands its input to [onClick] to be filled in.
 */
@Composable
fun TravelRuleInputs(inputs: List<AdditionalInput>, onClick: (AdditionalInput) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        inputs.forEach { input ->
            val label = stringResource(input.type.labelRes)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(input) }
                    .padding(vertical = 12.dp)
            ) {
                Text(text = label, color = ThemeHost.colors.textSecondary, style = ThemeHost.typography.label)
                Text(
                    text = input.text.ifEmpty { label },
                    color = if (input.text.isEmpty()) ThemeHost.colors.textTertiary else ThemeHost.colors.textPrimary,
                    style = ThemeHost.typography.body,
                )
            }
        }
    }
}
