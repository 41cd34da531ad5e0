// One staking transaction from the program's start: on a staked coin's info (Personal -> Staked ->
// the staked-coins card -> the coin), a row of the coin's staking history opens its details
// (Screen.StakedCoinDetails: StakingScreenKt's StakingScreen on StakingViewModel, entry 104) with
// what the server sent for it (v2/staking/transactions/list).
package unnamed

import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StakingPosition
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StakedTransactionTest : StakedCoinTest() {
    private val login = "xia${System.nanoTime()}@mail.test"

    init {
        synchronized(server.state) {
            server.state.wallets.credit(login, WalletBook.PERSONAL, "TRX", BigDecimal("10"))
            server.state.merchants.staking.add(StakingPosition("st-trx", login, "TRX", BigDecimal("40"), BigDecimal("1.5")))
            server.state.merchants.staking.add(StakingPosition("st-trx-2", login, "TRX", BigDecimal("25"), BigDecimal.ZERO))
        }
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    @Test fun aHistoryRowOpensItsTransaction() {
        openTheTransaction("65 TRX", "40 TRX")
        // the position as the server sent it: its amount in the coin, staked, when (and launched then) and until when
        val staked = synchronized(server.state) { server.state.merchants.staking.first { it.login == login && it.uuid == "st-trx" }.createdAt }
        rule.waitUntil(30_000) { count("40 TRX") == 1 && count("Staked") == 1 && count("Date") == 1 && count("Launch") == 1 }
        waitUntilShown(staked.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
        waitUntilShown(staked.plusDays(30).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
    }
}
