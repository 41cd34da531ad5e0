// The version check at the program's start: when the stub server says a newer version is required,
// the loader (LoaderRoute, LoaderViewModel from the component) stops there instead of routing on and
// offers the update; its button opens the server's store link.
package unnamed

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppUpdateTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
            synchronized(server.state) {
                server.state.latestVersion = "3.0.0"
                server.state.minimumVersion = "3.0.0"
                server.state.updateLink = "https://store.example/app"
            }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test fun aRequiredUpdateStopsTheLoaderWithItsLink() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Please update the app to continue"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Update") and hasClickAction()).performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://store.example/app", opened.dataString)
    }
}
