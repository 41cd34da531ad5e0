// Time zone settings, the view model taken from the app's component: it lists the zones the stub
// server offers with the user's own, and setting another one changes it on the server and in the
// view model (a zone not offered is refused and leaves it).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TimeZoneTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun listsTheZonesAndSetsAnother() {
        val viewModel = signedInComponent(server, "tim@mail.test").viewModel(TimeZoneViewModel::class.java)

        awaitOnMain { (viewModel.state.value.availableTimeZones.size == 7 && viewModel.state.value.userTimeZone == "UTC").takeIf { it } }
        assertTrue(viewModel.state.value.availableTimeZones.any { it.displayName == "(GMT+04:00) Asia/Dubai" })

        viewModel.setTimeZone("Mars/Olympus")
        awaitOnMain { (!viewModel.state.value.isTimeZoneLoading).takeIf { it } }
        assertEquals("UTC", server.state.accounts.getValue("tim@mail.test").timezone)

        val effects = mutableListOf<TimeZoneEffect>()
        viewModel.effectFlow.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.setTimeZone("Asia/Tokyo")
        awaitOnMain { (effects == listOf(TimeZoneEffect.Saved) && viewModel.state.value.userTimeZone == "Asia/Tokyo").takeIf { it } }
        assertEquals("Asia/Tokyo", server.state.accounts.getValue("tim@mail.test").timezone)
    }
}
