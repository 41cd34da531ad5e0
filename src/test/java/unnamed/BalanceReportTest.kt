// Balance report: BalanceReportViewModel as the component provides it (ServiceModule) reads the
// account's e-mail (WithdrawalInteractor), takes the day from its date picker and sends the report
// through BalanceRepository -> WithdrawalRepositoryImpl -> PayoutApi; the stub server keeps the
// statement it sent. A typed e-mail that is not one is refused on the form.
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Account
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BalanceReportTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }
    private val login = "ray@mail.test"

    @After
    fun stop() = server.stop()

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theReportOfTheChosenDayGoesToTheAccountEmail() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val component = AppComponent2.create(RuntimeEnvironment.getApplication())
        val session = synchronized(server.state) {
            server.state.openSession(Account(login, "secret-pass", "email", null).also { server.state.accounts[login] = it })
        }
        component.tokenRepositoryProvider.get().setAccessToken(session.accessToken)
        component.tokenRepositoryProvider.get().setRefreshToken(session.refreshToken)
        val viewModel = component.newViewModelComponent(ModuleArgs(null, null)).buildBindingMap()
            .getValue(BalanceReportViewModel::class.java).get() as BalanceReportViewModel
        await { viewModel.state.value.accountEmail }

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
        val report = await { synchronized(server.state) { server.state.wallets.reports.firstOrNull() } }
        assertEquals(login, report.email)
        assertEquals(yesterday, report.day)
    }
}
