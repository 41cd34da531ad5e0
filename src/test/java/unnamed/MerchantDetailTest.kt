// A merchant's details, the view model taken from the app's component (nothing in the build renders
// Screen.MerchantDetails yet: MerchantDetailScreen is out of build). The config the business screen
// opens it with (the merchant's uuid, name and status) names and marks the merchant, and the last
// payments are the server's invoices of that merchant (v2/merchant/payment/list through ReportMapper),
// not those of the account's other merchant.
package unnamed

import com.belvirel.corenavigation.Screen
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.MerchantPayment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MerchantDetailTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun theDetailsShowTheMerchantAndItsPayments() {
        val login = "mira@mail.test"
        val shop = synchronized(server.state) {
            val book = server.state.merchants
            val shop = book.create(login, "Shop").also { it.projectStatus = "active" }
            val other = book.create(login, "Other")
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            book.payments += MerchantPayment("p-1", shop, "A-1", BigDecimal("25"), "USDT", "TRC20", null, now)
            book.payments += MerchantPayment("p-2", other, "B-1", BigDecimal("7"), "BTC", "BTC", null, now)
            shop
        }
        val viewModel = signedInComponent(server, login).viewModel(MerchantDetailViewModel::class.java)

        viewModel.handleEvents(CommissionEvent.SetConfig(Screen.MerchantDetails(shop.uuid, shop.name, shop.projectStatus, null, null)))

        // the list pages in at once; after the config it is reloaded for this merchant only
        val payments = awaitOnMain { viewModel.payments.value.items.takeIf { it.map { p -> p.model.orderId } == listOf("A-1") } }
        assertEquals("25", payments.single().model.paymentAmount)
        assertEquals("Shop", viewModel.state.value.name)
        assertEquals(ProjectStatus.ACTIVE, viewModel.state.value.status)
    }
}
