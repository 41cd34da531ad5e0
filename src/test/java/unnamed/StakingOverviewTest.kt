// The staking overview's view model from the component against the stub server: the user's staked
// total in US dollars, the coins staked and the exchange's offers.
package unnamed

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StakingPosition
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StakingOverviewTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "sam@mail.test"

    @After
    fun stop() = server.stop()

    @Test
    fun theOverviewShowsTheStakedTotalTheCoinsAndTheOffers() {
        synchronized(server.state) {
            server.state.merchants.staking.add(StakingPosition("st-1", login, "ETH", BigDecimal("2"), BigDecimal("0.01")))
            server.state.merchants.staking.add(StakingPosition("st-2", login, "TRX", BigDecimal("1000"), BigDecimal.ZERO))
        }
        val viewModel = signedInComponent(server, login).viewModel(StakingMainViewModel::class.java)
        val state = awaitOnMain { viewModel.uiState.value.takeIf { !it.isLoading } }

        val summary = state.data!!.summary!!
        assertEquals("6100.00", summary.totalAmount)
        assertEquals("30.00", summary.totalRewards)
        assertEquals(listOf("ETH", "TRX"), summary.stakings!!.map { it.currencyCode })
        assertEquals(2, state.stakedCoinsCount)
        assertEquals(listOf("TRX 4.5%", "ETH 3.2%", "USDT 6%"), state.data!!.offers!!.map { it.title })
    }
}
