// Time zone settings, the view model taken from the app's component: it lists the zones the stub
// server offers with the user's own, and setting another one changes it on the server and in the
// view model (a zone not offered is refused and leaves it).
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimeZoneTest {
    companion object {
        // Started before the application, whose component reads the server's address as it is built.
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun start() { server = StubServer().start().also { it.exportSystemProperties() } }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }

    @Test
    fun listsTheZonesAndSetsAnother() {
        val viewModel = signedInComponent(server, "tim@mail.test").viewModel(TimeZoneViewModel::class.java)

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
