// Balance report: BalanceReportViewModel as the component provides it (ServiceModule) reads the
// account's e-mail (WithdrawalInteractor), takes the day from its date picker and sends the report
// through BalanceRepository -> WithdrawalRepositoryImpl -> PayoutApi; the stub server keeps the
// statement it sent. A typed e-mail that is not one is refused on the form.
package unnamed

import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BalanceReportTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "ray@mail.test"

    @After
    fun stop() = server.stop()

    @Test
    fun theReportOfTheChosenDayGoesToTheAccountEmail() {
        val viewModel = signedInComponent(server, login).viewModel(BalanceReportViewModel::class.java)
        awaitOnMain { viewModel.state.value.accountEmail }

        val yesterday = LocalDate.now().minusDays(1)
        viewModel.handleEvents(EmailCheckEvent.DateSelectClicked)
        val picker = runBlocking { viewModel.effectFlow.first() } as EmailCheckEffect.ShowDatePeriod
        (picker.dialog as DialogAction.DateSelection).onApply(yesterday)

        // a typed address that is not an e-mail is refused on the form
        viewModel.handleEvents(EmailCheckEvent.EmailChanged("ray-at-mail"))
        viewModel.handleEvents(EmailCheckEvent.SendEmail)
        assertTrue(viewModel.state.value.isErrorOnEmail)

        viewModel.handleEvents(EmailCheckEvent.EmailChecked(true))
        viewModel.handleEvents(EmailCheckEvent.SendEmail)
        val report = awaitOnMain { synchronized(server.state) { server.state.wallets.reports.firstOrNull() } }
        assertEquals(login, report.email)
        assertEquals(yesterday, report.day)
    }
}
