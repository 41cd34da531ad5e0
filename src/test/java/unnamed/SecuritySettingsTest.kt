// The security settings page, its view model taken from the app's component: the rows show the
// account's e-mail from the stub server and the password row (the account has one), and the
// two-factor row opens the two-factor settings with the account's authenticator state.
package unnamed

import com.belvirel.corenavigation.Screen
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
class SecuritySettingsTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheAccountsRowsAndOpensTwoFactorSettings() {
        val viewModel = signedInComponent(server, "sam@mail.test").viewModel(SecurityViewModel::class.java)

        awaitOnMain { (viewModel.state.value.emailItem.subtitle != null).takeIf { it } }
        val rows = viewModel.state.value.primaryItems
        assertEquals(listOf(UiText.Str("sam@mail.test"), null, null, null), rows.map { it.subtitle })
        assertEquals(SecurityPasswordItem::class, rows[2]::class)

        val effects = mutableListOf<SecurityEffect>()
        viewModel.effectFlow.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main))
        viewModel.state.value.twoFactorAuthenticationItem.navigate()
        awaitOnMain { (effects == listOf(SecurityNavigationEffect(Screen.SecurityTwoFa(false)))).takeIf { it } }
    }
}
