// The spot screen's view model as the component provides it (ServiceModule entry 150): the screen
// started on a market moves the app's trade socket onto that pair, so the order book's view model
// (entry 39, on the same socket) shows the stub server's book of that pair.
package unnamed

import com.belvirel.corenavigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpotScreenTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() {
        server.stop()
        server.clearSystemProperties()
    }

    @Test
    fun theScreenStartedOnAMarketShowsThatPairsBook() {
        val component = signedInComponent(server, "spot-screen@mail.test")
        val spot = component.viewModel(SpotCoreViewModel::class.java)
        val book = component.viewModel(DepthOfMarketViewModel::class.java)

        spot.onEvent(NavigationEvent2.ScreenStarted(Screen.Spot("ETH_USDT")))
        assertEquals("ETH_USDT", spot.state.value.selectedCurrencyPair?.symbol)
        assertEquals("ETH_USDT", awaitOnMain { book.state.value.currentPair?.takeIf { it == "ETH_USDT" } })
        // the house's resting orders around 3000: the nearest ask is 3003 for 5 ETH
        assertEquals(DepthAsksBidsModel(3003.0, 5.0), awaitOnMain { book.state.value.orderBook.asks.firstOrNull { it.price == 3003.0 } })

        spot.onEvent(NavigationEvent2.SelectTradeOption(OrderSide.SELL))
        assertEquals(OrderSide.SELL, spot.state.value.selectedTradeOption)
    }
}
