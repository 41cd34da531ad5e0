package host

import androidx.compose.ui.test.onAllNodesWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The app starts from MainActivity against the stub server and its first screen, the onboarding, shows;
 * the main screen asks for the notification permission once it has started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @get:Rule val rule = mainActivityRule()

    @After fun stop() = server.stop()

    @Test fun firstScreenShows() {
        // The loader first asks the server for a newer version, then routes to onboarding.
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("All your crypto in one place", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        rule.waitUntil(10_000) { shadowOf(rule.activity).lastRequestedPermission != null }
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
