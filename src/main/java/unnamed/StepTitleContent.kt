/*
 * Draws the first confirmation step: DomainConfirmContent with the step label formatted with 1 and
 * the step-1 text, then a rounded card holding the title and a copy button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

internal class StepTitleContent(private val title: String?) :
    ComposableContent {

    @Composable
    override operator fun WeightScope.invoke() {
        DomainConfirmContent(stringResource(R.string.ui_text_step, 1), stringResource(R.string.components_confirm_meta_step_1))


        Row(
            modifier = Modifier
                .background(LocalAppColors.current.cardBackground, RoundedCornerShape(12.dp))
                .padding(12.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text all the width left after the button, which keeps the
            // button at the end of the row; a null title shows as empty text.
            Text(
                text = title.orEmpty(),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary
            )

            // The button receives the raw title, null included, not the orEmpty() value.
            CopyIconButton(
                title = title
            )
        }
    }
}
