// A merchant's statistics on their root graph, as the merchant details' turnover opens them (the
// details page is not in the build yet): the statistics graph (MerchantStatisticsScreen) shows
// MerchantStatisticsRoute with its MerchantStatisticsNavigator binding and the component's
// MerchantStatisticsViewModel, which loads the last 30 days from the stub server
// (v1/merchant/statistics): the paid turnover, the conversion and the invoices' share.
package unnamed

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.RootGraphs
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
class MerchantStatisticsTest : RunningAppTest() {
    init {
        val shop = synchronized(server.state) {
            val book = server.state.merchants
            val shop = book.create("stan@mail.test", "Corner shop")
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            book.payments += MerchantPayment("s-1", shop, "A-1", BigDecimal("25"), "USDT", "TRC20", null, now).also { it.status = "paid" }
            book.payments += MerchantPayment("s-2", shop, "A-2", BigDecimal("15"), "USDT", "TRC20", null, now).also { it.status = "paid" }
            book.payments += MerchantPayment("s-3", shop, "A-3", BigDecimal("9"), "USDT", "TRC20", null, now)
            shop
        }
        // what the details page's navigator saves when it opens the graph (NavigationHelper.navigate)
        val statistics = Screen.MerchantStatistics(shop.uuid)
        synchronized(ArgumentStore.arguments) { ArgumentStore.arguments[statistics.name] = statistics }
        signInRunningApp(server, "stan@mail.test", RootGraphs.MerchantStatisticsGraph(statistics))
    }

    @Test fun theStatisticsShowTheMerchantsPaidTurnover() {
        waitUntilShown("40 USDT")
        waitUntilShown("Conversion · 67%")
        waitUntilShown("Recurring payment")
    }

    @Test fun aFailedLoadShowsTheErrorBannerWhoseTapLoadsAgain() {
        waitUntilShown("40 USDT")
        val book = server.state.merchants
        val shop = synchronized(server.state) { book.merchants.last().also { book.merchants.remove(it) } }
        // the screen starts again and asks for a merchant the server doesn't find
        rule.activityRule.scenario.recreate()
        waitUntilShown("Something went wrong")
        synchronized(server.state) {
            book.merchants += shop
            book.payments += MerchantPayment("s-4", shop, "A-4", BigDecimal("10"), "USDT", "TRC20", null, ZonedDateTime.now(ZoneOffset.UTC)).also { it.status = "paid" }
        }
        // the banner's tap loads them again
        rule.onAllNodes(hasText("Something went wrong") and hasClickAction(), useUnmergedTree = true).onLast().performClick()
        waitUntilShown("50 USDT")
    }
}
