// The start command's host: runs the app under Robolectric against the stub server and lets a person use
// it from a terminal. After each command it prints what the screen shows and writes screen.png.
// Commands: tap TEXT | type FIELD=TEXT | switch N | button N | scroll TEXT | back | quit; TEXT #N, FIELD #N: the Nth match
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1600dp") // a tall window: long pages show whole, without scrolling
class Terminal {
    @get:Rule(order = 0) val online = OnlineRule()

    @get:Rule(order = 1) val rule = mainActivityRule()

    @Test fun run() {
        while (true) {
            // lets answers from the server reach the screen before it is read, the main thread's clock going on
            // meanwhile as a device's does (its delayed steps run)
            runCatching { rule.waitUntil(3_000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); false } }
            // the page and what stands over it (dialogs, sheets, menus)
            println("----"); rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { print(it, 0) }
            screenshot()
            // the codes the server sent by e-mail or SMS, as the person would read them there
            synchronized(server.state) { server.state.lastCodes.forEach { (login, code) -> println("(code sent to $login: $code)") } }
            print("> "); val line = readlnOrNull()?.trim() ?: return
            val (cmd, arg) = line.substringBefore(' ') to line.substringAfter(' ', "")
            val (what, n) = Regex("(.*?) ?#(\\d+)").matchEntire(arg.substringBefore('='))?.destructured?.let { (t, i) -> t to i.toInt() } ?: (arg.substringBefore('=') to 1)
            runCatching {
                when (cmd) {
                    "tap" -> tap(rule.onAllNodes(hasText(what, substring = true) or hasContentDescription(what, substring = true), useUnmergedTree = true).fetchSemanticsNodes().mapNotNull(::clickable)[n - 1])
                    "type" -> { // fields counted from the top of the screen
                        val field = rule.onAllNodes(hasSetTextAction() and hasText(what, substring = true)).fetchSemanticsNodes().sortedBy { it.positionInRoot.y }[n - 1]
                        rule.onNode(SemanticsMatcher("field") { it.id == field.id }).run { performTextClearance(); performTextInput(arg.substringAfter('=')) }
                    }
                    "switch" -> tap(rule.onAllNodes(isToggleable(), useUnmergedTree = true)[arg.toInt() - 1].fetchSemanticsNode())
                    "button" -> tap(rule.onAllNodes(hasClickAction(), useUnmergedTree = true)[arg.toInt() - 1].fetchSemanticsNode())
                    "scroll" -> scroll(arg)
                    "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                    "quit" -> return
                    else -> println("commands: tap TEXT | type FIELD=TEXT | switch N | button N | scroll TEXT | back | quit; TEXT #N, FIELD #N: the Nth match")
                }
            }.onFailure { println("! ${it.message?.lineSequence()?.first()}") }
        }
    }

    // the node or the nearest one around it that takes taps (a title that takes none is passed over)
    private fun clickable(node: SemanticsNode?): SemanticsNode? = if (node == null || node.config.contains(SemanticsActions.OnClick)) node else clickable(node.parent)

    // taps it as a finger would, wherever it is on the page
    private fun tap(node: SemanticsNode) {
        if (node.config.contains(SemanticsProperties.Disabled)) error("disabled")
        node.config[SemanticsActions.OnClick].action?.let { rule.runOnUiThread { it() } }
    }

    // swipes up on the scrollable node as a finger does until TEXT is on the page (a lazy list composes its items as
    // they come near, a paged list loads its next page at its end) or the list stays still, 30 swipes at most
    private fun scroll(text: String) {
        val found = { rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true) } // asked anew: a collection keeps its first nodes
        repeat(30) {
            if (found().fetchSemanticsNodes().isNotEmpty()) return runCatching { found()[0].performScrollTo() }.let { } // into view
            val list = rule.onNode(hasScrollAction())
            val at = { list.fetchSemanticsNode().children.map { it.id to it.positionInRoot } }
            val before = at()
            list.performTouchInput { swipeUp() }
            // the list settles and a page it asked for at its end comes in, as between commands
            runCatching { rule.waitUntil(3_000) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50); false } }
            if (at() == before) error("not found: the list ends")
        }
        error("not found in 30 swipes")
    }

    private fun screenshot() = rule.runOnUiThread {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun print(node: SemanticsNode, depth: Int) {
        val c = node.config
        val texts = ((c.getOrNull(SemanticsProperties.Text) ?: emptyList()) + (c.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())).joinToString(" ")
        val off = if (c.contains(SemanticsProperties.Disabled)) " disabled" else ""
        val kind = when {
            c.contains(SemanticsProperties.EditableText) -> "[field ${c[SemanticsProperties.EditableText]}] "
            c.contains(SemanticsProperties.ToggleableState) -> "[switch ${c[SemanticsProperties.ToggleableState]}${off}] "
            c.contains(SemanticsActions.OnClick) -> "[button${off}] "
            else -> ""
        }
        if (kind.isNotEmpty() || texts.isNotEmpty()) println("  ".repeat(depth) + kind + texts)
        node.children.forEach { print(it, depth + 1) }
    }

    companion object {
        // started inside Robolectric's sandbox, whose copy of this class the test reads
        lateinit var server: StubServer

        @BeforeClass @JvmStatic fun start() {
            server = StubServer().start().apply { exportSystemProperties() }
        }

        @AfterClass @JvmStatic fun stop() = server.stop()

        @JvmStatic fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Terminal::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
