/*
 * Lays out the first step of a domain confirmation form, emitted in order into the caller's
 * layout. It shows a numbered step heading, then a rounded field holding the TXT record value
 * beside a copy button, then a hint row with an info icon. Colours are read from
 * TypographyColors.current at each use.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Desc: DNS TXT record form step component.
 */
@Composable
internal fun WeightScope.DnsRecordStepContent(
    txtRecordValue: String?
) {
    // The number is formatted from ui_text_step with argument 1, so this block is always labelled
    // as step one.
    StepItem(
        stepNumber = stringResourceWithArgs(
            key = R.string.ui_text_step,
            args = 1
        ),
        stepTitle = stringResource(
            resource = R.string.components_confirm_domain_add_the_following_field_to_the_dns_record_of_your_domain_in__txt_format_
        )
    )

    // Background comes before padding, so the 12 dp inset lies inside the rounded fill.
    Row(
        modifier = Modifier
            .background(
                color = TypographyColors.current.fieldBackgroundColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(all = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null record shows as empty text. weight(1f) gives the text the width left after the
        // button and the 16 dp gap.
        Text(
            text = txtRecordValue.orEmpty(),
            modifier = Modifier.weight(1f),
            color = TypographyColors.current.textPrimaryColor,
        )
        // The button receives the raw nullable value, not the orEmpty result.
        CopyValueButton(txtRecordValue)
    }
    // Without fillMaxWidth, this hint row wraps its icon and text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        ResourceIcon(
            Modifier.size(16.dp),
            R.drawable.ic_info,
            TypographyColors.current.hintColor
        )
        Text(
            text = stringResource(
                resource = R.string.confirm_domain_hosting_message
            ),
            color = TypographyColors.current.hintColor,
            style = TypographyStyles.current.materialTypography
        )
    }
}
