// A merchant's details from the program's start: on the overview, Business and then a merchant of
// the list open the overview tab's shared merchant detail graph (ProfileRoute) with
// MerchantDetailRoute, its MerchantNavigation binding (HandlerRegistry) and MerchantDetailViewModel
// from the component; it shows the merchant's name and, from the server (v2/merchant/payment/list),
// its last payments and not those of the account's other merchant. A tap on a payment opens its
// details sheet (PaymentDetailsDialog, PaymentDetailsViewModel from the component, the payment as
// the list has it); its "Resend webhook" reaches the server (v1/merchant/payment/re-send), which
// records the attempt to the project's callback URL. The page's own navigation: its top-bar settings
// open the merchant's settings hub on the details graph, whose back arrow returns to the page; the
// turnover card's ring holds the last 30 days' turnover the server gives (v1/merchant/statistics: the
// shop's paid payments summed) and opens the merchant's statistics (their root graph), and the page's
// back arrow returns to Business. The commission card opens the merchant's commissions on the details graph
// (MerchantCommissionRoute, its MerchantCommissionArgs binding, MerchantCommissionViewModel from the component): per
// currency and network the payment commission the server gives (v1/merchant/commission). "View all"
// of the last payments opens the merchant's payment history on the details graph (PaymentsHistoryRoute,
// its ScreenNavigator binding, PaymentsHistoryViewModel from the component): the merchant's payments
// from the server (v2/merchant/payment/list), narrowed by the filter sheet to a status, and a tap on
// one opens its details sheet.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelStore
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.MerchantPayment
import stubs.server.MerchantRecurrence

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MerchantDetailsScreenTest : RunningAppTest() {
    private val payment: MerchantPayment

    init {
        signInRunningApp(server, "mira@mail.test", GraphContainer.TabsGraph)
        payment = synchronized(server.state) {
            val book = server.state.merchants
            val shop = book.create("mira@mail.test", "Corner shop").also {
                it.projectStatus = "active"
                it.callbackUrl = "http://127.0.0.1:9/hook"
            }
            val other = book.create("mira@mail.test", "Kiosk")
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            book.payments += MerchantPayment("p-2", other, "B-1", BigDecimal("7"), "BTC", "BTC", null, now)
            MerchantPayment("p-1", shop, "A-1", BigDecimal("25"), "USDT", "TRC20", null, now).also { book.payments += it }
        }
    }

    /** The [index]th clickable of the screen (merged tree): the top bar's back arrow is 0, its settings 1. */
    private fun click(index: Int) = rule.onAllNodes(hasClickAction())[index].performSemanticsAction(SemanticsActions.OnClick)

    /** The view model of [type] in [store], or in the stores its navigation controllers keep for their entries. */
    private fun <T> viewModelIn(store: ViewModelStore, type: Class<T>): T? = store.keys().mapNotNull { store[it] }.firstNotNullOfOrNull { model ->
        if (type.isInstance(model)) type.cast(model)
        else model.javaClass.declaredFields.firstOrNull { it.name == "viewModelStores" }?.let { field ->
            field.isAccessible = true
            (field.get(model) as Map<*, *>).values.firstNotNullOfOrNull { viewModelIn(it as ViewModelStore, type) }
        }
    }

    private fun shown(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test fun aMerchantsPaymentOpensItsDetailsAndResendsItsWebhook() {
        openMerchant("Corner shop")
        waitUntilShown("Last payments")
        waitUntilShown("A-1")
        rule.waitUntil(30_000) { shown("Corner shop") && !shown("B-1") }

        // the row lies below the small test screen's fold: its click action is run directly
        rule.onNode(hasText("A-1") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Details")
        waitUntilShown("Resend webhook")
        rule.onAllNodesWithText("Resend webhook", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(30_000) { synchronized(server.state) { payment.notifications.isNotEmpty() } }
    }

    @Test fun theDetailsPageOpensItsSettingsAndStatisticsAndGoesBackToBusiness() {
        // a paid payment for each "Corner shop" on the server: the list's first is opened
        synchronized(server.state) {
            val book = server.state.merchants
            book.merchants.filter { it.name == "Corner shop" }.forEach { shop ->
                book.payments += MerchantPayment("p-4-${shop.uuid}", shop, "A-4", BigDecimal("15"), "USDT", "TRC20", null,
                    ZonedDateTime.now(ZoneOffset.UTC)).also { it.status = "paid" }
            }
        }
        openMerchant("Corner shop")
        waitUntilShown("Last payments")
        // the statistics card's ring: the page's turnover total is what the shop's paid payments sum to
        val page = awaitOnMain { viewModelIn(rule.activity.viewModelStore, MerchantDetailViewModel::class.java)?.state?.value?.takeIf { it.turnoverTotalAmount != null } }
        val turnover = synchronized(server.state) {
            server.state.merchants.payments.filter { it.merchant.uuid == page.uuid && it.status == "paid" }.sumOf { it.amount }
        }
        assertEquals("${turnover.toPlainString()} USDT", page.turnoverTotalAmount)
        assertEquals(listOf(1.0), page.statisticsItems.filter { it.percentage > 0 }.map { it.percentage })
        // the income for today is the shop's turnover of today, in dollars, that Business listed it with
        val today = synchronized(server.state) {
            server.state.merchants.payments.filter { it.merchant.uuid == page.uuid && it.status == "paid" }.sumOf { it.amount * server.state.wallets.usdRate(it.currency)!! }
        }
        assertEquals(formatAmount(today.setScale(2).toPlainString(), "$"), page.incomeForTodayAmount)
        click(1)
        waitUntilShown("Merchant settings")
        click(0)
        waitUntilShown("Last payments")
        // the turnover card, after the top bar's two buttons
        click(2)
        waitUntilShown("Conversion", substring = true)
        click(0)
        waitUntilShown("Last payments")
        click(0)
        waitUntilShown("List of merchants")
    }

    @Test fun theCommissionCardShowsTheMerchantsCommissions() {
        openMerchant("Corner shop")
        waitUntilShown("Last payments")
        // the commission card, after the top bar's two buttons and the turnover card
        click(3)
        waitUntilShown("Tariffs and commission")
        waitUntilShown("USDT (TRC20)")
        waitUntilShown("0.4%")
        click(0)
        waitUntilShown("Last payments")
    }

    @Test fun viewAllOpensTheMerchantsPaymentHistory() {
        // a paid payment for each "Corner shop" the class's earlier tests left on the server: the list's first is opened
        synchronized(server.state) {
            val book = server.state.merchants
            book.merchants.filter { it.name == "Corner shop" }.forEach { shop ->
                book.payments += MerchantPayment("p-3-${shop.uuid}", shop, "A-2", BigDecimal("3"), "BTC", "BTC", null,
                    ZonedDateTime.now(ZoneOffset.UTC)).also { it.status = "paid" }
                // and a paid debit of a recurring payment, which the link-invoice type leaves out
                val rent = MerchantRecurrence("r-${shop.uuid}", shop, "Rent", "R-1", BigDecimal("2"), "USDT", "monthly", null, ZonedDateTime.now(ZoneOffset.UTC))
                book.payments += MerchantPayment("p-4-${shop.uuid}", shop, "R-1", BigDecimal("2"), "USDT", "TRC20", null, rent.createdAt, rent).also { it.status = "paid" }
            }
        }
        openMerchant("Corner shop")
        waitUntilShown("A-1")
        rule.onNode(hasText("View all") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Filter")
        rule.waitUntil(30_000) { shown("A-1") && shown("A-2") && shown("R-1") && !shown("B-1") && !shown("Last payments") }

        // the filter sheet: only paid link invoices
        rule.onAllNodesWithText("Filter", useUnmergedTree = true)[0].performClick()
        waitUntilShown("Payment status")
        rule.onAllNodesWithText("Paid", useUnmergedTree = true)[0].performClick()
        rule.onAllNodesWithText("Link invoice", useUnmergedTree = true)[0].performClick()
        // Apply turns on once a chip is on
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Apply") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Apply") and isEnabled()).performClick()
        rule.waitUntil(30_000) { shown("A-2") && !shown("A-1") && !shown("R-1") }
        // the paid payment's row gives what the payer paid, in dollars (3 BTC)
        waitUntilShown("\$180 000.00")

        rule.onNode(hasText("A-2") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // a paid payment can be refunded, so its other actions sit under More
        waitUntilShown("More")
        rule.onNode(hasText("More") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("Resend webhook")
    }
}
