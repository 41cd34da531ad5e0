/*
 * Stacks a title, read from a string resource in the secondary text colour, above the amount in
 * the primary colour and title style.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A balance block: its title and the [amount], a shimmer while [isLoading]. */
@Composable
fun BalanceHeader(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    @StringRes titleRes: Int,
    amount: String,
) {
    Column(modifier = modifier) {
        Text(
            text = StringResources.stringResource(titleRes),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.body,
        )
        // The amount text is composed even while loading; isLoading only switches on the 160 by 32
        // dp shimmer with 8 dp corners, so the caller chooses what amount sits under it.
        Text(
            text = amount,
            modifier = Modifier
                .padding(top = 4.dp)
                .shimmer(isVisible = isLoading, cornerRadius = 8.dp, width = 160.dp, height = 32.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.title,
        )
    }
}
