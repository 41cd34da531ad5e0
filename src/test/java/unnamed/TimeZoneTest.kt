// Time zone settings: the view model lists the zones the stub server offers with the user's own,
// and setting another one changes it on the server and in the view model (a zone not offered is
// refused and leaves it).
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeZoneTest {
    private val server = StubServer().start()

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheZonesAndSetsAnother() {
        val retrofit = signedInRetrofit(server, "tim@mail.test")
        val source = NetworkApiImpl(ValueWithStatus(retrofit.create(UserApi::class.java), JsonDefaults.json), ResponseHandler())
        val executor = RequestExecutor(ConcurrentInstanceCache(), Dispatchers.IO, ExecutionOptions())
        val payout = ValueWithStatus(retrofit.create(PayoutApi::class.java), JsonDefaults.json)
        val viewModel = TimeZoneViewModel(
            TimeZonesSource(source),
            TimeZoneRepository(source),
            WithdrawalInteractor(WithdrawalRepositoryImpl(executor, payout, AppUtils(13), ResponseHandler())),
        )

        await { viewModel.state.value.availableTimeZones.size == 7 && viewModel.state.value.userTimeZone == "UTC" }
        assertTrue(viewModel.state.value.availableTimeZones.any { it.displayName == "(GMT+04:00) Asia/Dubai" })

        viewModel.setTimeZone("Mars/Olympus")
        await { !viewModel.state.value.isTimeZoneLoading }
        assertEquals("UTC", server.state.accounts.getValue("tim@mail.test").timezone)

        val effects = mutableListOf<TimeZoneEffect>()
        viewModel.effectFlow.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.setTimeZone("Asia/Tokyo")
        await { effects == listOf(TimeZoneEffect.Saved) && viewModel.state.value.userTimeZone == "Asia/Tokyo" }
        assertEquals("Asia/Tokyo", server.state.accounts.getValue("tim@mail.test").timezone)
    }

    private fun await(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("state not reached")
    }
}
