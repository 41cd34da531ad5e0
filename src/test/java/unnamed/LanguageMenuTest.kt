// The language menu, its view model taken from the app's component (ServiceModule) as a screen
// gets it: the notification language comes from the account's settings on the stub server, and
// each row opens its language list.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LanguageMenuTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheNotificationLanguageAndOpensItsList() {
        val viewModel = signedInComponent(server, "lea@mail.test").viewModel(LanguageMenuViewModel::class.java)

        awaitOnMain { (viewModel.uiState.value.notificationLanguage.subtitle != null).takeIf { it } }
        assertEquals(UiText.Str("English (United States)"), viewModel.uiState.value.notificationLanguage.subtitle)

        val effects = mutableListOf<LanguageEffect>()
        viewModel.effectFlow.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.uiState.value.notificationLanguage.onClick()
        awaitOnMain { (effects == listOf(LanguageEffect.OpenLanguageNotification)).takeIf { it } }
    }
}
