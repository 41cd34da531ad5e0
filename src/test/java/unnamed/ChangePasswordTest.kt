// Changing the password, its view model taken from the app's component (nothing in the build opens
// Screen.SecurityPassword: the security page's password row does nothing in this version). The old
// and new password are sent as the screen's submit sends them; the code dialog follows, and the
// e-mailed code changes the password on the stub server, where sign-in then takes the new one.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChangePasswordTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun theEmailedCodeChangesThePassword() {
        val component = signedInComponent(server, "paul@mail.test")
        val viewModel = component.viewModel(ChangePasswordViewModel::class.java)
        val effects = mutableListOf<ChangePasswordEffect>()
        viewModel.effectFlow.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main))

        viewModel.repository.execute(ChangePasswordUseCaseData("secret-pass", "Better-pass1"), viewModel.scope)
            .onEach(ChangePasswordResultAction(viewModel))
            .launchSaveableIn(viewModel.progress, viewModel.scope, LaunchPolicy.SKIP)
        awaitOnMain { effects.firstOrNull() }
        val dialog = (effects.single() as ChangePasswordEffect.ShowConfirmationDialog).dialog
        val asked = dialog.data.single()
        val typed = DialogAction.Confirmation.Result.Item(asked.type, server.lastCodeFor("paul@mail.test")!!, asked.payload)
        var accepted = false
        CoroutineScope(Dispatchers.Main).launch {
            dialog.onConfirmClicked(DialogAction.Confirmation.Result(listOf(typed), { accepted = true }, {}))
        }
        awaitOnMain { (accepted && viewModel.state.value.isCompleted).takeIf { it } }
        assertEquals(ChangePasswordEffect.Completed, effects.last())
        assertEquals("Better-pass1", synchronized(server.state) { server.state.accounts.getValue("paul@mail.test").password })
    }
}
