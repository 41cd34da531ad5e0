// Balance report from the program's start: in the tab shell, the overview's report button opens the
// balance report graph (BalanceReportDestination in the root graph, BalanceReportRouter bound in
// HandlerRegistry), whose screen takes BalanceReportViewModel from the component: it reads the
// account's e-mail (WithdrawalInteractor), takes the day from the date picker (DialogHost) and sends
// the report through BalanceRepository -> WithdrawalRepositoryImpl -> PayoutApi; the stub server
// keeps the statement it sent. A typed e-mail that is not one is refused on the form.
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.belvirel.navigation.GraphContainer
import host.OnlineRule
import host.mainActivityRule
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BalanceReportTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    init {
        signInRunningApp(server, "ray@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theReportOfTheChosenDayGoesToTheAccountEmail() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("4000.00"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // the header's first button is the report's (on once the overview has its data)
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button), useUnmergedTree = true)[0].performClick()
        waitFor("Use current email")

        // the day from the date picker: the first of this month
        rule.onNodeWithText("Select date", useUnmergedTree = true).performClick()
        waitFor("OK")
        val day = LocalDate.now().withDayOfMonth(1)
        rule.onNode(hasText(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true))
            .performSemanticsAction(SemanticsActions.OnClick)
        // (the picker is a dialog window, which the host's touch injection doesn't reach)
        rule.onNode(hasText("OK") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitFor(day.formatDate())

        // a typed address that is not an e-mail is refused on the form
        rule.onNode(hasSetTextAction()).performTextInput("ray-at-mail")
        rule.onNode(hasText("Send") and hasClickAction()).performClick()
        waitFor("Enter a valid email")

        rule.onNodeWithText("Use current email", useUnmergedTree = true).performClick()
        rule.onNode(hasText("Send") and hasClickAction()).performClick()
        val report = awaitOnMain { synchronized(server.state) { server.state.wallets.reports.firstOrNull() } }
        assertEquals("ray@mail.test", report.email)
        assertEquals(day, report.day)
    }

    private fun waitFor(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
}
