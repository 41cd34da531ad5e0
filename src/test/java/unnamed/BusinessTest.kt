// The business account from the program's start: a signed-in user on the overview taps Business;
// the overview tab's shared business graph (ProfileRoute) shows BusinessRoute with its
// BusinessNavigator binding (HandlerRegistry) and BusinessViewModel from the component, whose
// merchants (v1 merchant list) and merchant transactions (v2/merchant/transactions/list) come from
// the stub server. (The merchants' "View all" on to the merchants list: MerchantsScreenTest.)
package unnamed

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
class BusinessTest : RunningAppTest() {
    init {
        signInRunningApp(server, "bea@mail.test", GraphContainer.TabsGraph)
        synchronized(server.state) {
            val shop = server.state.merchants.create("bea@mail.test", "Corner shop")
            server.state.merchants.payments += MerchantPayment("p-bea", shop, "A-1", BigDecimal("40"), "USDT", "TRC20", null,
                ZonedDateTime.now(ZoneOffset.UTC)).also { it.status = "paid" }
            server.state.wallets.credit("bea@mail.test", "business", "USDT", BigDecimal("250"))
        }
    }

    @Test fun theBusinessAccountShowsTheServersMerchantsAndTransactions() {
        openFromOverview("Business")
        waitUntilShown("Corner shop", substring = true)
        // the merchant's turnover today from the server: its paid payment of 40 USDT
        waitUntilShown("40.00", substring = true)
        // the merchant payment of 250 USDT in the last transactions
        waitUntilShown("250.000000 USDT", substring = true)
    }
}
