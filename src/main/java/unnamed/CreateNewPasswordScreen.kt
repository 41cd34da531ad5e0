/*
 * Builds the create-new-password screen: the route wires a Hilt view model's state and effects
 * into a stateless content composable. Each keystroke recomputes strength and checks for a space,
 * then writes the field, the strength and the button flag into the view model's mutable state,
 * which the content reads back. Confirming, from either the button or the keyboard's Done key,
 * clears focus, hides the keyboard and starts the view model's confirm job. Effects the view model
 * emits go to the navigator's onPinCodeCreate.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

@Composable
internal fun CreateNewPasswordRoute(
    callback: CreateNewPasswordNavigator,
) {
    // Obtained through Hilt; its state is collected so each new value recomposes this route.
    val viewModel: CreateNewPasswordViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    // Every effect from the view model is forwarded unchanged to the navigator.
    HandleEffects(viewModel.effectFlow) { effect ->
        callback.onPinCodeCreate(effect)
    }

    // onPasswordChange enables the button only when strength is at least 4 and the text has no
    // space. For example, a strength-5 password containing a space is flagged invalid and leaves
    // the button disabled; each keystroke also clears the error message to null.
    CreateNewPasswordContent(
        state = state,
        onBack = callback::navigateBack,
        onConfirm = {
            viewModel.launchJob(viewModel.confirmJob, LaunchPolicy.SKIP) {
                // Runs through launchJob with confirmJob and LaunchPolicy.SKIP, and that policy
                // decides what a repeated press does while that job exists.
                viewModel.confirmNewPassword()
            }
        },
        onPasswordChange = { password ->
            val strength = password.calculatePasswordStrength()
            val hasSpace = password.contains(" ")

            viewModel.mutableState.update { s ->
                s.copy(
                    password = ModifierColors(password, !hasSpace, null),
                    passwordStrength = strength,
                    buttonEnabled = strength >= 4 && !hasSpace,
                )
            }
        },
    )

    // Keyed on Unit, so the query is copied once when this enters composition. A null config
    // leaves the query untouched.
    LaunchedEffect(Unit) {
        val config = callback.config
        if (config != null) {
            viewModel.query = config.query
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateNewPasswordContent(
    state: EmailPasswordState,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onPasswordChange: (String) -> Unit,
) {
    // A single requester, attached to the password field below, lets both confirm and back drop
    // focus.
    val focusRequester = remember { FocusRequester() }
    // May be null when no software keyboard controller is available, hence the safe calls below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Releases focus and hides the keyboard before confirming
    val onDoneClicked: () -> Unit = remember {
        {
            focusRequester.freeFocus()
            keyboardController?.hide()
            onConfirm()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Recreated when the keyboard controller or onBack changes, so back always calls the
        // current onBack.
        val onBackClicked: () -> Unit = remember(keyboardController, onBack) {
            {
                focusRequester.freeFocus()
                keyboardController?.hide()
                onBack()
            }
        }

        Toolbar(
            title = UiText.resource(R.string.auth_create_new_password),
            containerColor = LocalAppColors.current.toolbarBackground,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBackClicked,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalAppColors.current.screenBackground)
                .padding(horizontal = Dimens.horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val label = stringResource(R.string.ui_input_password)
            // The keyboard's Done action takes the same path as the Create button.
            val onKeyboardDone: KeyboardActionScope.() -> Unit = remember { { onDoneClicked() } }

            // Error styling follows isValid, so a typed space shows the field as an error.
            PasswordField(
                modifier = Modifier.padding(top = 32.dp),
                textFieldModifier = Modifier.focusRequester(focusRequester),
                label = label,
                value = state.password.value,
                supportingText = state.password.errorMessage,
                onValueChange = onPasswordChange,
                isError = !state.password.isValid,
                showPasswordStrength = true,
                passwordStrength = state.passwordStrength,
                keyboardActions = KeyboardActions(onDone = onKeyboardDone),
            )

            Spacer(Modifier.padding(top = 32.dp))

            // This screen never sets isLoading itself; it only renders it.
            Buttons.primary(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.ui_buttons_create),
                isEnabled = state.buttonEnabled,
                isLoading = state.isLoading,
                onClick = onDoneClicked,
            )
        }
    }
}
