// The common header of the tests that host MainActivity against a stub server: OnlineRule (order 0)
// before the activity's compose rule (order 1), and a server that lives for the whole test class
// (JUnit runs this superclass's static @BeforeClass/@AfterClass for each subclass). The app reads the
// server's address when it starts, before a test's own fields are set.
package unnamed

import androidx.compose.ui.test.hasText
import host.OnlineRule
import host.mainActivityRule
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import stubs.server.StubServer

abstract class RunningAppTest {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    companion object {
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().also { it.exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** Waits (30 s: up to four test JVMs share the machine) until a node with [text] is shown. */
    protected fun waitUntilShown(text: String, substring: Boolean = false) = rule.waitUntil(30_000) {
        rule.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }
}
