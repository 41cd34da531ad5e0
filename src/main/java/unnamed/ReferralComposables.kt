/*
 * Holds reusable composable lambdas for the referral list: an empty item body, and a centred
 * message for when there are no referrals.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object ReferralComposables {
    /**
     * Draws nothing, so it can fill any LazyItemScope item slot that should stay blank.
     */
    val noOpContent: @Composable LazyItemScope.() -> Unit = {}

    /**
     * Padding comes before fillMaxWidth, so the text spans the full width with 56 dp above and
     * below it.
     */
    val referralEmptyContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = StringValues.stringResource(com.belvirel.bundle.R.string.settings_referral_you_don_t_have_any_referrals),
            color = ThemeHost.currentColors.secondaryText,
            textAlign = TextAlign.Center,
            style = ThemeHost.currentTypography.bodyLarge,
            modifier = Modifier
                .padding(vertical = 56.dp)
                .fillMaxWidth()
        )
    }
}
