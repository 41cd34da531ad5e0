/*
 * Sheet content showing an info sheet with the info title and a single message segment about
 * minimum receive amounts.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

internal object MinimumAmountInfoContent : SheetContent {

    @Composable
    override fun Content() {
        InfoSheetContent(
            messageSegments = listOf(
                UiText.resource(R.string.components_wallet_get_we_dont_have_a_minimum_amount_requirement_for_receiving),
            ),
            title = UiText.resource(R.string.info),
        )
    }
}
