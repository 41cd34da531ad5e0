// Not compiled: the from-start test of the merchant details screen, to go to src/test/java/unnamed/ when
// MerchantDetailScreen.kt comes into the build (it waits for PaymentDetailsDialog), with showMerchantDetailsScreen
// restored from ScreenComposables2.pending.kt and, in ProfileRoute's overview tab, the line
//   GraphBuilder.addGraph(this, SharedGraphs.SharedMerchantDetailGraph.defaultInstance, ::showMerchantDetailsScreen)
// It passed with both in place and the Route's payment-details block left out (session 6).
// A merchant's details from the program's start: on the overview, Business and then a merchant of
// the list open the overview tab's shared merchant detail graph (ProfileRoute) with
// MerchantDetailRoute, its MerchantNavigation binding (HandlerRegistry) and MerchantDetailViewModel
// from the component; it shows the merchant's name and, from the server (v2/merchant/payment/list),
// its last payments and not those of the account's other merchant.
package unnamed

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.MerchantPayment

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MerchantDetailsScreenTest : RunningAppTest() {
    init {
        signInRunningApp(server, "mira@mail.test", GraphContainer.TabsGraph)
        synchronized(server.state) {
            val book = server.state.merchants
            val shop = book.create("mira@mail.test", "Corner shop").also { it.projectStatus = "active" }
            val other = book.create("mira@mail.test", "Kiosk")
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            book.payments += MerchantPayment("p-1", shop, "A-1", BigDecimal("25"), "USDT", "TRC20", null, now)
            book.payments += MerchantPayment("p-2", other, "B-1", BigDecimal("7"), "BTC", "BTC", null, now)
        }
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun aMerchantTappedOnTheBusinessAccountShowsItsNameAndPayments() {
        waitUntilShown("Total funds", substring = true)
        rule.onAllNodesWithText("Business", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Corner shop")
        rule.onAllNodesWithText("Corner shop", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Last payments")
        waitUntilShown("A-1")
        waitUntilShown("25 USDT")
        rule.waitUntil(30_000) { shown("Corner shop") && !shown("B-1") }
    }
}
