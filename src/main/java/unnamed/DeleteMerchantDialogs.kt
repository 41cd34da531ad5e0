/*
 * Supplies row content for a delete-merchant modal: a single Text with the "no" string, using the
 * app's action-text color and labelLarge typography.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belvirel.bundle.R

object DeleteMerchantDialogs {
    val deleteMerchantContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.components_modals_delete_merchant_no),
            color = LocalAppColors.current.actionText,
            style = LocalAppTypography.current.labelLarge,
        )
    }
}
