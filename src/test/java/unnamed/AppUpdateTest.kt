// The version check at start: the loader's view model (as the component builds it) asks the stub
// server about the app's version and, when a newer one is out, offers its link instead of routing on.
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun aRequiredUpdateStopsTheLoaderWithItsLink() {
        synchronized(server.state) {
            server.state.latestVersion = "3.0.0"
            server.state.minimumVersion = "3.0.0"
            server.state.updateLink = "https://store.example/app"
        }
        val viewModel = signedInComponent(server, "lou@mail.test").viewModel(LoaderViewModel::class.java)
        val state = awaitOnMain { viewModel.state.value.takeIf { !it.loading } }
        assertEquals(UpdateState(false, true, "https://store.example/app"), state)
    }
}
