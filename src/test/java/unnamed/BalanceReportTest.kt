// Balance report from the program's start: in the tab shell, the overview's report button opens the
// balance report graph (BalanceReportDestination in the root graph, BalanceReportRouter bound in
// HandlerRegistry), whose screen takes BalanceReportViewModel from the component: it reads the
// account's e-mail (WithdrawalInteractor), takes the day from the date picker (DialogHost) and sends
// the report through BalanceRepository -> WithdrawalRepositoryImpl -> PayoutApi; the server asks for a
// code (the confirmation dialog, DialogHost), whose check (BalanceListCollector -> PayoutApi.uploadBatch)
// makes the stub server send the statement and keep it. A typed e-mail that is not one is refused on the
// form, a wrong code in the dialog.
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
import androidx.compose.ui.test.performTextReplacement
import com.belvirel.navigation.GraphContainer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BalanceReportTest : RunningAppTest() {
    init {
        signInRunningApp(server, "ray@mail.test", GraphContainer.TabsGraph)
    }

    @Test fun theReportOfTheChosenDayGoesToTheAccountEmail() {
        waitUntilShown("4000.00")
        // the header's first button is the report's (on once the overview has its data)
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button), useUnmergedTree = true)[0].performClick()
        waitUntilShown("Use current email")

        // the day from the date picker: the first of this month
        rule.onNodeWithText("Select date", useUnmergedTree = true).performClick()
        waitUntilShown("OK")
        val day = LocalDate.now().withDayOfMonth(1)
        rule.onNode(hasText(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)), substring = true))
            .performSemanticsAction(SemanticsActions.OnClick)
        // (the picker is a dialog window, which the host's touch injection doesn't reach)
        rule.onNode(hasText("OK") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown(day.formatDate())

        // a typed address that is not an e-mail is refused on the form
        rule.onNode(hasSetTextAction()).performTextInput("ray-at-mail")
        rule.onNode(hasText("Send") and hasClickAction()).performClick()
        waitUntilShown("Enter a valid email")

        rule.onNodeWithText("Use current email", useUnmergedTree = true).performClick()
        rule.onNode(hasText("Send") and hasClickAction()).performClick()
        // the code the server sent (the form's field is off now): a wrong one gets the server's refusal and sends nothing
        waitUntilShown("Enter the code from the email")
        val code = server.lastCodeFor("ray@mail.test")!!
        rule.onNode(hasSetTextAction()).performTextInput(if (code == "000000") "111111" else "000000")
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitUntilShown("The code is invalid.")
        assertTrue(synchronized(server.state) { server.state.wallets.reports.isEmpty() })
        rule.onNode(hasSetTextAction()).performTextReplacement(code)
        rule.onNode(hasText("Confirm") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { synchronized(server.state) { server.state.wallets.reports.isNotEmpty() } }
        val report = synchronized(server.state) { server.state.wallets.reports.first() }
        assertEquals("ray@mail.test", report.email)
        assertEquals(day, report.day)
    }

}
