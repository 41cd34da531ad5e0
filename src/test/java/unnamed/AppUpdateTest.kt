// The version check at the program's start: when the stub server says a newer version is required,
// the loader (LoaderRoute, LoaderViewModel from the component) stops there instead of routing on and
// offers the update; its button opens the server's store link.
package unnamed

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppUpdateTest : RunningAppTest() {
    companion object {
        // after RunningAppTest's start, before the app's
        @BeforeClass @JvmStatic fun requireAnUpdate() {
            val server = RunningAppTest.server
            synchronized(server.state) {
                server.state.latestVersion = "3.0.0"
                server.state.minimumVersion = "3.0.0"
                server.state.updateLink = "https://store.example/app"
            }
        }
    }

    @Test fun aRequiredUpdateStopsTheLoaderWithItsLink() {
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Please update the app to continue"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Update") and hasClickAction()).performClick()
        val opened = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://store.example/app", opened.dataString)
    }
}
