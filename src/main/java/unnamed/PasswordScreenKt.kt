/*
 * Shows the password step of account deletion: a toolbar, then a password field and a continue
 * button. PasswordScreen gets a CodeConfirmViewModel from Hilt and collects its UI state and
 * one-off effects. It passes that state and the callbacks to the stateless PasswordScreenContent.
 * Typing sends PasswordChanged events. Continue hides the keyboard and then sends
 * PasswordConfirmClicked. An effect either shows the confirmation dialog or, on LoggedOut, moves
 * to sign-in.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun PasswordScreen(
    navigator: SettingsAccountDeletingSink,
) {
    val viewModel = hiltViewModel<CodeConfirmViewModel>()
    // The state is read through delegation, so each new uiState value recomposes this screen.
    val state by viewModel.uiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // An accepted password brings the dialog asking for the codes, shown by the router's dialog host.
    CollectEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            is SuccessDeleteAccountIntent.ShowConfirmationDialog -> navigator.handleEffect(effect.dialog)
            // After logout the flow goes to sign-in, not back to the previous screen.
            SuccessDeleteAccountIntent.LoggedOut -> navigator.navigateToSignIn()
        }
    }
    // The callbacks are remembered with their captured objects as keys. Recomposition then passes
    // the same lambdas, rebuilt only when the view model or keyboard controller changes.
    PasswordScreenContent(
        state = state,
        onBack = navigator::navigateBack,
        onPasswordChanged = remember(viewModel) { { viewModel.onEvent(PasswordEvent.PasswordChanged(it)) } },
        onContinue = remember(keyboardController, viewModel) {
            {
                // The controller can be null, and then hiding is skipped; the confirm event is
                // still sent.
                keyboardController?.hide()
                viewModel.onEvent(PasswordEvent.PasswordConfirmClicked)
            }
        },
    )
}

/**
 * Renders only from state and reports through the callbacks, so it needs no view model to be
 * previewed or tested.
 */
@Composable
fun PasswordScreenContent(
    state: PasswordState,
    onBack: () -> Unit,
    onPasswordChanged: (String) -> Unit,
    onContinue: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.ui_label_confirmation),
            containerColor = LocalAppColors.current.surface,
        )
        Column(
            modifier = Modifier.padding(horizontal = Dimens.SmallSpacing, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.Start
        ) {
            val label = stringResource(R.string.ui_input_password)
            val password = state.password
            // The field shows error styling whenever the password is not valid, with errorMessage
            // as its supporting text.
            PasswordField(
                label = label,
                value = password.value,
                supportingText = password.errorMessage,
                onValueChange = onPasswordChanged,
                isError = !password.isValid,
            )
            // Continue stays disabled while the field is empty and shows loading while
            // showProgress is true.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.ui_buttons_continue),
                enabled = password.value.isNotEmpty(),
                isLoading = state.showProgress,
                onClick = onContinue,
            )
        }
    }
}
