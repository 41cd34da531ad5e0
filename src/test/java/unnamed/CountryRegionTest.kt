// The country / region of residence picker (Screen.CountryRegion) in the running app, signed in.
// Nothing in the first commit opens the picker, so the test shows it as its destination's
// registration does: showCountryRegionScreen registers it on a NavHost (a NavRouter
// over its NavHostController), which renders CountryRegionScreen with the CountryRegionPicker
// binding from HandlerRegistry and CountryRegionViewModel from the app's component (hiltViewModel);
// the test navigates that NavHost from an empty start to the picker.
// A search narrows the regions the server lists; the picked one is set on the server
// (v1/user/set-region), the picker closes, and shown again it marks that region as the user's.
package unnamed

import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belvirel.corenavigation.Screen
import com.belvirel.navigation.GraphContainer
import com.belvirel.navigation.SharedGraphs
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CountryRegionTest : RunningAppTest() {
    private val login = "region${System.nanoTime()}@mail.test"

    init {
        signInRunningApp(server, login, GraphContainer.TabsGraph)
    }

    private fun tap(text: String) = rule.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)

    private fun region() = synchronized(server.state) { server.state.accounts.getValue(login).region }

    private lateinit var navigation: NavigationHelper

    /** The activity shows a NavHost that holds the picker's destination above an empty start. */
    private fun showNavHost() {
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent2
        rule.runOnUiThread {
            rule.activity.setContent {
                val navController = rememberNavController()
                val graph = remember(navController) {
                    val builder = NavGraphBuilder(navController.navigatorProvider, "start", null)
                    builder.composable("start") {}
                    val router = NavRouter(NavigationHelper(navController), DeepLinkHandler(), setStartDest = {})
                    showCountryRegionScreen(
                        ScreenEntryPoint(SharedGraphs.SharedSettingsHeaderGraph, router, component.authGraphNavigatorProvider.get(), builder, ScreenActions.Default),
                    )
                    builder.build().also { navigation = router.currentNavController }
                }
                NavHost(navController, graph)
            }
        }
        // composes the new content (and so sets the NavHost up)
        rule.waitForIdle()
    }

    /** Opens the picker (a new entry: a new view model) and searches. */
    private fun openPickerAndSearch() {
        rule.runOnUiThread { navigation.navigate(Screen.CountryRegion) }
        // the first page starts at the top of the alphabet; the search leaves only the matches
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Afghanistan") and hasClickAction()).fetchSemanticsNodes().size == 1 }
        rule.onNode(hasSetTextAction()).performTextInput("Germ")
        rule.waitUntil(30_000) {
            rule.onAllNodes(hasText("Germany") and hasClickAction()).fetchSemanticsNodes().size == 1 &&
                rule.onAllNodes(hasText("Afghanistan")).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test fun thePickedRegionIsSetOnTheServerAndShown() {
        waitUntilShown(login)
        showNavHost()
        openPickerAndSearch()
        tap("Germany")

        rule.waitUntil(30_000) { region() == "DE" }
        // the picker closes back to the start
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Germany")).fetchSemanticsNodes().isEmpty() }
        assertEquals("DE", region())

        openPickerAndSearch()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Germany") and isSelected()).fetchSemanticsNodes().size == 1 }
    }
}
