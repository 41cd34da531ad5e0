package host

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.belvirel.bundle.MainActivity
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The app starts from MainActivity against the stub server and its first screen, the onboarding, shows. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun stop() = server.stop()

    @Test fun firstScreenShows() {
        rule.waitForIdle()
        rule.onNodeWithText("All your crypto in one place", useUnmergedTree = true).assertExists()
    }
}
