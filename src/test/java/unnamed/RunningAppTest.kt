// The common header of the tests that host MainActivity against a stub server: OnlineRule (order 0)
// before the activity's compose rule (order 1), and a server that lives for the whole test class
// (JUnit runs this superclass's static @BeforeClass/@AfterClass for each subclass). The app reads the
// server's address when it starts, before a test's own fields are set.
// Below, the steps many tests take the same way: menus walked, the overview's entries, the code dialog.
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import host.OnlineRule
import host.mainActivityRule
import java.math.BigDecimal
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import stubs.server.Payout
import stubs.server.StubServer
import stubs.server.WalletBook

abstract class RunningAppTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** Waits (30 s: up to four test JVMs share the machine) until a node with [text] is shown. */
    protected fun waitUntilShown(text: String, substring: Boolean = false) = rule.waitUntil(30_000) {
        rule.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Waits for each of [texts] in turn and taps it through its click action (the bottom bar lies over
     * the header in the test window): e.g. the overview's header (the login), "Security", a row of it.
     */
    protected fun walk(vararg texts: String) = texts.forEach {
        waitUntilShown(it)
        rule.onNode(hasText(it) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** On the overview, once its total shows, taps [entry]: an account (Personal, Business, P2P) or a tab of the bottom bar. */
    protected fun openFromOverview(entry: String) {
        waitUntilShown("Total funds")
        rule.onAllNodesWithText(entry, useUnmergedTree = true)[0].performClick()
    }

    /** From the overview: the markets tab, then the pair the list shows at [price], on the spot tab. */
    protected fun openPair(price: String) {
        openFromOverview("Markets")
        waitUntilShown(price)
        rule.onAllNodesWithText(price, useUnmergedTree = true)[0].performClick()
    }

    /** From the overview: Business, then its merchant [name] (the merchant's details page). */
    protected fun openMerchant(name: String) {
        openFromOverview("Business")
        waitUntilShown(name)
        rule.onAllNodesWithText(name, useUnmergedTree = true)[0].performClick()
    }

    /** The code dialog: the code the server e-mailed to [login] typed in, then its Confirm (the topmost one). */
    protected fun enterEmailedCode(login: String) {
        waitUntilShown("Enter the code from the email", substring = true)
        rule.onNode(hasSetTextAction() and hasText("Enter the code from the email")).performTextInput(server.lastCodeFor(login)!!)
        rule.onAllNodes(hasText("Confirm") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The code dialog: a wrong code for [login] on the input [hint] is refused with the server's message; the input is emptied again. */
    protected fun refuseWrongCode(login: String, hint: String) {
        waitUntilShown(hint, substring = true)
        val wrong = if (server.lastCodeFor(login) == "000000") "111111" else "000000"
        rule.onNode(hasSetTextAction() and hasText(hint)).performTextInput(wrong)
        rule.onAllNodes(hasText("Confirm") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("The code is invalid.")
        rule.onNode(hasSetTextAction() and hasText(wrong)).performTextClearance()
    }

    /** From the overview: Personal, then the last transactions' row of [amount] (the transaction's details). */
    protected fun openTransaction(amount: String) {
        openFromOverview("Personal")
        waitUntilShown(amount, substring = true)
        rule.onAllNodes(hasText(amount, substring = true) and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** On the receive screen: the wallet of [coin] (its name) from the wallet picker, then its [network]. */
    protected fun pickWalletAndNetwork(coin: String, network: String) {
        rule.onNodeWithText("Wallet", useUnmergedTree = true).performClick()
        waitUntilShown(coin)
        rule.onNodeWithText(coin, useUnmergedTree = true).performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Select wallet"), useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Select network") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Select network", useUnmergedTree = true).performClick()
        waitUntilShown(network)
        rule.onNodeWithText(network, useUnmergedTree = true).performClick()
    }

    /**
     * The unlock form of a held withdrawal: its six fields filled with [details] in order (the sender's name, birth
     * date and place, the counterparty's name, place and birth date), a private wallet chosen, then Send details.
     */
    protected fun sendTravelRuleDetails(vararg details: String) {
        details.forEachIndexed { index, text -> rule.onAllNodes(hasSetTextAction())[index].performTextInput(text) }
        for (text in listOf("Select wallet type", "Private wallet", "Send details")) {
            rule.waitUntil(30_000) { rule.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        }
    }

    /** Taps the rightmost of the nodes [matcher] finds in the screen's top row (by default its buttons: the top bar's last). */
    protected fun tapTopRight(matcher: SemanticsMatcher = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)) {
        val nodes = rule.onAllNodes(matcher).fetchSemanticsNodes().filter { it.boundsInRoot.width > 0 }
        val top = nodes.minOf { it.boundsInRoot.top }
        val node = nodes.filter { it.boundsInRoot.top == top }.maxBy { it.boundsInRoot.right }
        rule.onNode(SemanticsMatcher("top right") { it.id == node.id }).performClick()
    }

    /** On the overview, the bell under its badge, which shows the server's [unread] count: the notification centre. */
    protected fun openNotifications(unread: String) {
        waitUntilShown("Total funds")
        waitUntilShown(unread)
        val badge = rule.onNode(hasText(unread), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        val underTheBadge = SemanticsMatcher("under the badge") { it.boundsInRoot.overlaps(badge) }
        rule.onNode(hasClickAction() and hasAnySibling(hasText(unread)) and underTheBadge, useUnmergedTree = true)
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    /**
     * A withdrawal by [login] of [total] USDT (its fee of 1 in it) over TRC20 to [address], kept by the server; with
     * [state], its debit is on the personal wallet in that state, and a pending one may be cancelled for the server's while.
     */
    protected fun withdrawal(login: String, total: String, address: String, state: String? = null): Payout = synchronized(server.state) {
        val stub = server.state
        Payout(stub.payouts.id(), login, WalletBook.PERSONAL, "USDT", "TRC20", address, null,
            BigDecimal(total), BigDecimal.ONE, "recommended", stub.newToken(), null).also { payout ->
            payout.transaction = state?.let { stub.wallets.debit(login, WalletBook.PERSONAL, "USDT", BigDecimal(total), "payout", address).also { it.state = state } }
            if (state == "pending") payout.cancelUntil = ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(stub.payouts.cancelWindowSeconds)
            stub.payouts.payouts[payout.uuid] = payout
        }
    }
}
