// The history's filter dialog from the program's start: on the personal transactions history (Personal
// -> last transactions' "View all") the Filter button makes TransactionsHistoryViewModel open
// DialogAction.TransactionsFilterDialog through the navigator's dialog host; DialogHost shows
// FilterSheetContent (the filter screen on FilterSheetViewModel, ServiceModule entry 171) with
// the type chips and the account's coins; Apply hands the chips back to the history, whose next
// request to the server (WalletApi v3/user/wallet-transactions/list, type[] and user_wallet) lists
// only the matching rows, and by its date range (date_time_range): a preset period's, or the days a
// custom period's range picker (DialogAction.DateRangeSelection, DateRangeContentHolder) chose.
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import com.belvirel.navigation.GraphContainer
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Transaction
import stubs.server.WalletBook

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TransactionsFilterTest : RunningAppTest() {
    private val login = "fay@mail.test"
    private val sent: Transaction
    private val bitcoin: Transaction

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
        synchronized(server.state) {
            server.state.wallets.credit(login, WalletBook.PERSONAL, "USDT", BigDecimal("125.5"))
            sent = server.state.wallets.debit(login, WalletBook.PERSONAL, "USDT", BigDecimal("20"))
            bitcoin = server.state.wallets.credit(login, WalletBook.PERSONAL, "BTC", BigDecimal("0.25"))
        }
    }

    private fun row(tx: Transaction) =
        tx.amount.setScale(tx.wallet.currency.decimals, RoundingMode.DOWN).toPlainString() + " " + tx.wallet.currency.code

    private fun gone(text: String) = rule.waitUntil(30_000) {
        rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    private fun tap(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true)[0].performClick()

    /** Apply, once the dialog's view model has enabled it for the chips picked. */
    private fun apply() {
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Apply") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText("Apply") and isEnabled())[0].performClick()
    }

    /** A chip of the sheet: its window comes after the screen's, so its node is the last one. */
    private fun tapChip(text: String) = rule.onAllNodesWithText(text, useUnmergedTree = true).let {
        it[it.fetchSemanticsNodes().size - 1].performClick()
    }

    /** Once shown, the last node (of the last window: a sheet's) with [text] that takes taps, tapped. */
    private fun tapLast(text: String) = (hasText(text) and hasClickAction() and isEnabled()).let { node ->
        rule.waitUntil(30_000) { rule.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(node).let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Personal -> last transactions' "View all": the history with both rows. */
    private fun openHistory() {
        waitUntilShown("Total funds")
        tap("Personal")
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("View all"), useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
        rule.onAllNodesWithText("View all", useUnmergedTree = true)[1].performSemanticsAction(SemanticsActions.OnClick)
        gone("Last transactions")
        // newest first: the bitcoin, then the sent tether (shown with its minus sign)
        waitUntilShown(row(bitcoin))
        waitUntilShown(row(sent), substring = true)
    }

    @Test fun theFilterNarrowsTheRowsByTypeAndByCoin() {
        openHistory()
        tap("Filter")
        waitUntilShown("Transaction type")
        tapChip("Sent")
        apply()
        gone(row(bitcoin))
        waitUntilShown(row(sent), substring = true)
        // the type chip off again, the Bitcoin wallet's coin on
        tap("Filter")
        waitUntilShown("Transaction type")
        tapChip("Sent")
        tapChip("BTC")
        apply()
        gone("-" + row(sent))
        waitUntilShown(row(bitcoin))
        // the date too (the request's UTC range): yesterday had none of them
        tap("Filter")
        waitUntilShown("Transaction type")
        // below the chips, in the sheet's scrolled part
        rule.onAllNodes(hasText("Yesterday") and hasClickAction()).let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
        apply()
        gone(row(bitcoin))
    }

    @Test fun aCustomPeriodFiltersTheRowsToTheDaysPickedInTheRangePicker() {
        openHistory()
        tap("Filter")
        waitUntilShown("Transaction type")
        tapLast("Custom period")
        // two days of the month the picker shows (this one) without today's rows
        val today = LocalDate.now()
        val (start, end) = if (today.dayOfMonth > 2) today.minusDays(2) to today.minusDays(1) else today.plusDays(1) to today.plusDays(2)
        tapLast(end.dayOfMonth.toString())
        // a day before the start is no end: the range starts again there
        tapLast(start.dayOfMonth.toString())
        tapLast(end.dayOfMonth.toString())
        apply()
        val day = DateTimeFormatter.ofPattern("MMM d, yyyy")
        waitUntilShown("${start.format(day)} - ${end.format(day)}")
        apply()
        // the rows are today's
        gone(row(bitcoin))
    }
}
