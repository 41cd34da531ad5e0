/*
 * Supplies the info sheet opened from the screen's toolbar question icon: one message string under
 * an info title, drawn by InfoSheetContent.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

object InfoTextContent {
    @Composable
    fun Content() {
        InfoSheetContent(
            messageSegments = listOf(
                UiText.resource(R.string.settings_business_settings_once_the_wallet_balance_reaches_the_specified_amount_auto_withdrawal_will_begin)
            ),
            title = UiText.resource(R.string.info),
        )
    }
}
