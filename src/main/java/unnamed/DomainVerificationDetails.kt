/*
 * Shows what a merchant must place for domain verification inside a rounded card: an optional
 * instruction line, then the value with a copy button beside it. The value comes from
 * formatVerificationValue, and a null content type leaves before anything is composed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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

/**
 * What the chosen way of confirmation asks the merchant to put on the site, with a copy button:
 * the DNS TXT field, the HTML file's path, or the meta tag. Nothing while no way is chosen.
 */
@Composable
fun DomainVerificationDetails(contentType: ContentType?) {
    // With a null contentType the composable returns here, so no card and no empty padding appear.
    val value = contentType?.let { formatVerificationValue(it) } ?: return
    // Padding is applied both before and after the background. The outer padding insets the card
    // from the screen edges, and the inner padding keeps the text off the card's border.
    Column(
        modifier = Modifier
            .padding(horizontal = generalSmallPadding)
            .background(LocalAppColors.current.cardBackground, RoundedCornerShape(16.dp))
            .padding(generalSmallPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Only the Dns and FileHtml types get an instruction line. TgBot and any other type fall
        // to null and skip the text.
        when (contentType) {
            is ContentType.Dns -> R.string.components_confirm_domain_add_the_following_field_to_the_dns_record_of_your_domain_in__txt_format_
            is ContentType.FileHtml -> R.string.components_confirm_domain_file_should_be_available_at
            else -> null
        }?.let {
            // The instruction uses the primary text colour and body style, while the value below
            // keeps the default style.
            Text(text = stringResource(it), color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the value all the width the copy button leaves, so a long value wraps
            // instead of pushing the button off screen.
            Text(text = value, modifier = Modifier.weight(1f), color = LocalAppColors.current.textPrimary)
            // The button copies the same formatted string that is displayed, so what is copied
            // matches what is shown.
            CopyIconButton(text = value)
        }
    }
}
