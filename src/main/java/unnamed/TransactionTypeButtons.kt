/*
 * Shows two stacked full-width badges, one to convert and one to transfer. Both share one item
 * modifier and the same icon tint and background colours from AppTheme. Each click goes through
 * the current action handler instead of calling the callback directly.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R

object TransactionTypeButtons {

    @Composable
    fun Render(onConvert: () -> Unit, onTransfer: () -> Unit) {
        val actionHandler = ActionHandlers.LocalActionHandler.current
        // Both badges reuse this one modifier, which applies g.g with Dimens.screenPadding and 12
        // before fillMaxWidth.
        val itemModifier = androidx.compose.foundation.layout.g.g(Modifier, Dimens.screenPadding, 12).fillMaxWidth()
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The lambda is remembered per handler and callback, so a new one is made only when
            // either changes. The handler receives the callback itself to perform.
            val onConvertClick = remember(actionHandler, onConvert) { { actionHandler.perform(onConvert) } }
            ContentBadgeLayout.ContentBadge(
                itemModifier,
                StringValues.resource(R.string.transaction_type_convert),
                null,
                R.drawable.ic_market_convert,
                AppTheme.LocalAppColors.current.iconTint,
                AppTheme.LocalAppColors.current.iconBackground,
                onConvertClick
            )
            // The transfer badge uses the same pattern with its own callback, so a change to
            // onConvert does not rebuild this lambda.
            val onTransferClick = remember(actionHandler, onTransfer) { { actionHandler.perform(onTransfer) } }
            ContentBadgeLayout.ContentBadge(
                itemModifier,
                StringValues.resource(R.string.transaction_type_transfer),
                null,
                R.drawable.ic_arrows_bidirectional,
                AppTheme.LocalAppColors.current.iconTint,
                AppTheme.LocalAppColors.current.iconBackground,
                onTransferClick
            )
        }
    }
}
