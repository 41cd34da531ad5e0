// One staking transaction's actions from the program's start (Personal -> Staked -> the coin -> its
// history row -> Screen.StakedCoinDetails on StakingViewModel): "Claim rewards" claims that position's
// reward alone (v2/staking/claim-rewards-transaction), then "Unstake", confirmed, sends the unfreeze
// request naming it and its wallet and the e-mailed code ends it (v2/staking/unfreeze/check-code).
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StakingPosition
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StakedTransactionActionsTest : StakedCoinTest() {
    private val login = "oia@mail.test"

    init {
        synchronized(server.state) {
            server.state.wallets.credit(login, WalletBook.PERSONAL, "TRX", BigDecimal("10"))
            server.state.merchants.staking.add(StakingPosition("st-trx", login, "TRX", BigDecimal("40"), BigDecimal("1.5")))
            server.state.merchants.staking.add(StakingPosition("st-trx-2", login, "TRX", BigDecimal("25"), BigDecimal("2")))
        }
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    private fun balance() = synchronized(server.state) { server.state.wallets.wallet(login, WalletBook.PERSONAL, "TRX")!!.balance }

    // The buttons are below the window: tapped by their click action. performScrollTo never ends here: the
    // column's ScrollBy moves nothing until the test's clock is advanced (the rule's StandardTestDispatcher).
    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }
        .performSemanticsAction(SemanticsActions.OnClick)

    @Test fun claimsTheTransactionsRewardThenUnstakesIt() {
        openTheTransaction("65 TRX", "40 TRX")
        tap("Claim rewards")
        // this position's reward only; the other keeps its own
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.merchants.staking.first { it.uuid == "st-trx" }.reward.signum() == 0 } }
        synchronized(server.state) { assertEquals(0, BigDecimal("2").compareTo(server.state.merchants.staking.first { it.uuid == "st-trx-2" }.reward)) }
        assertEquals(0, BigDecimal("11.5").compareTo(balance()))
        waitUntilShown("Interest collected successfully")

        tap("Unstake")
        waitUntilShown("Are you sure you want to unstake?")
        tap("Yes")
        waitUntilShown("Enter the code from the email", substring = true)
        rule.onNode(hasSetTextAction() and hasText("Enter the code from the email")).performTextInput(server.lastCodeFor(login)!!)
        tap("Confirm")
        // this position ends and its 40 TRX come back; the other stays staked
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.merchants.staking.none { it.uuid == "st-trx" && it.login == login } } }
        synchronized(server.state) { assertEquals(listOf("st-trx-2"), server.state.merchants.staking.filter { it.login == login }.map { it.uuid }) }
        assertEquals(0, BigDecimal("51.5").compareTo(balance()))
        waitUntilShown("TRX has been unstaked")
        // the reward and the unstaked coins come in under a type the app knows (TransactionType3.STAKE)
        synchronized(server.state) { assertEquals(listOf("stake", "stake"), server.state.wallets.transactions(login, WalletBook.PERSONAL).take(2).map { it.type }) }
    }
}
