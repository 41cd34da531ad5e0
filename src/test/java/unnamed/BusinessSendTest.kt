// Sending from the business account, from the program's start: Business -> Send opens the send graph's
// form on the business account (BusinessEffect.OpenStaticPayment), so the wallet picker lists the
// business wallets and the withdrawal leaves the business balance, not the personal one.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BusinessSendTest : RunningAppTest() {
    private val login = "bo@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.accounts.getValue(login).kycStatus = "approved"
            server.state.wallets.credit(login, WalletBook.MERCHANT, "USDT", BigDecimal("250"))
        }
    }

    private fun balance(group: String) = synchronized(server.state) { server.state.wallets.wallet(login, group, "USDT")!!.balance }

    /**
     * Takes the last clickable node with the text, so a picker sheet's entry wins over the page's.
     * The click is sent as a semantics action instead of a touch.
     */
    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)

    @Test fun sendFromBusinessLowersTheBusinessBalance() {
        // The personal balance is read before the flow so the end can show that the send left it
        // unchanged.
        val personal = balance(WalletBook.PERSONAL)
        openFromOverview("Business")
        tap("Send")
        waitUntilShown("Select wallet")
        tap("Select wallet")
        // the business wallet with its 250 USDT
        waitUntilShown("250", substring = true)
        tap("USDT")
        waitUntilShown("TRC20")
        // The address is 34 characters starting with "T".
        rule.onNode(hasSetTextAction() and hasText("Address")).performTextInput("T" + "c".repeat(33))
        rule.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("20")
        // 21 USDT is what leaves the wallet for an amount of 20, which is why the business balance
        // is expected to fall from 250 to 229.
        waitUntilShown("21 USDT")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Send") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        tap("Send")
        waitUntilShown("Summary")
        tap("Confirm")
        enterEmailedCode(login)
        // compareTo ignores BigDecimal scale, so a server value of 229.000000 still matches 229,
        // where equals would not.
        rule.waitUntil(30_000) { balance(WalletBook.MERCHANT).compareTo(BigDecimal("229")) == 0 }
        // Only the business wallet moved: the personal balance equals the one read at the start.
        assertEquals(personal, balance(WalletBook.PERSONAL))
    }
}
