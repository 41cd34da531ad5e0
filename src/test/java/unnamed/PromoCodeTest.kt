// Promo codes: the promo code page's view model (as the component builds it, with the app's
// reCAPTCHA client) activates a code on the stub server, which credits the personal wallet.
package unnamed

import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class PromoCodeTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun aCodeCreditsTheWallet() {
        val viewModel = signedInComponent(server, "pia@mail.test").viewModel(PromoCodeViewModel::class.java)
        viewModel.onPromoCodeChanged(" welcome10 ")
        viewModel.onActivate()
        val model = awaitOnMain { viewModel.stateFlow.value.promoCodeModel }
        assertEquals(ActivatePromoCodeModel("USDT", "10"), model)
        assertEquals(0, BigDecimal("1010").compareTo(synchronized(server.state) { server.state.wallets.wallet("pia@mail.test", "personal", "USDT")!!.balance }))
    }
}
