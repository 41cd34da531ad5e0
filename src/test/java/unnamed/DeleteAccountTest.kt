// Deleting the account, its view model taken from the app's component: a wrong password is
// refused on the field; the right one brings the code dialog, and the code sent deletes the account
// on the stub server and ends the session on the device.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DeleteAccountTest {
    private val server = StubServer().start().also { it.exportSystemProperties() }

    @After
    fun stop() = server.stop()

    @Test
    fun wrongPasswordIsRefusedAndTheCodeDeletesTheAccount() {
        val component = signedInComponent(server, "dora@mail.test")
        val viewModel = component.viewModel(CodeConfirmViewModel::class.java)
        val effects = mutableListOf<PasswordEffect>()
        viewModel.effectFlow.onEach { effects += it }.launchIn(CoroutineScope(Dispatchers.Main))

        viewModel.onEvent(PasswordEvent.PasswordChanged("not-my-pass"))
        viewModel.onEvent(PasswordEvent.PasswordConfirmClicked)
        // the first request has ended (a second click while it runs is skipped)
        awaitOnMain { (!viewModel.state.value.password.isValid && !viewModel.state.value.showProgress).takeIf { it } }
        assertEquals(UiText.Str("The password is incorrect."), viewModel.state.value.password.errorMessage)

        viewModel.onEvent(PasswordEvent.PasswordChanged("secret-pass"))
        // the first request's job may still be ending (its state is set before it completes), and a click
        // then is skipped: click again until a request runs (its progress shows) and brings the dialog
        awaitOnMain {
            if (effects.isEmpty() && !viewModel.state.value.showProgress) viewModel.onEvent(PasswordEvent.PasswordConfirmClicked)
            effects.isNotEmpty().takeIf { it }
        }
        val dialog = (effects.single() as SuccessDeleteAccountIntent.ShowConfirmationDialog).dialog
        val asked = dialog.data.single()
        val typed = DialogAction.Confirmation.Result.Item(asked.type, server.lastCodeFor("dora@mail.test")!!, asked.payload)
        var accepted = false
        CoroutineScope(Dispatchers.Main).launch {
            dialog.onConfirmClicked(DialogAction.Confirmation.Result(listOf(typed), { accepted = true }, {}))
        }
        awaitOnMain { (accepted && component.tokenRepositoryProvider.get().getToken().isNullOrEmpty()).takeIf { it } }
        assertFalse(server.state.accounts.containsKey("dora@mail.test"))
    }
}
