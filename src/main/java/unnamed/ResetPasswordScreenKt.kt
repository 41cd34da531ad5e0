/*
 * Builds the password reset screen: ResetPasswordRoute connects the view model to the stateless
 * ResetPasswordScreen, which shows one login field and a continue button. Each edit goes to the
 * view model, and the new state comes back through collectAsState to redraw the field, its error
 * hint and the button. Continue, either from the button or the keyboard done action, frees focus,
 * hides the keyboard and calls the view model. One-shot effects from the view model go to the
 * router, which shows a dialog or opens the new password screen.
 */
package unnamed

import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 *  Password reset screen.
 */
@Composable
fun ResetPasswordRoute(router: ResetPasswordRouter) {
    // Obtained through Hilt, so recompositions reuse the same instance for as long as its owner
    // lives.
    val viewModel = hiltViewModel<ResetPasswordViewModel>()
    // Each new state the view model emits triggers a recomposition of the screen below.
    val resetPasswordState by viewModel.state.collectAsState()
    // Keyed on router so the handler is rebuilt only when the router changes. The code dialog goes
    // to the dialog host; a passed code check opens the new password screen with its payload.
    val effectHandler: (ResetPasswordEffect) -> Unit = remember(router) {
        { effect ->
            when (effect) {
                is ResetPasswordEffect.ShowConfirmation -> router.handleEffect(effect.dialog)
                is ResetPasswordEffect.OpenCreateNewPassword -> router.navigateToCreateNewPassword(effect.screen)
            }
        }
    }

    HandleEffects(viewModel.effectFlow, effectHandler)

    // Back navigation goes straight to the router, while the other callbacks are method references
    // bound to this viewModel instance.
    ResetPasswordScreen(
        state = resetPasswordState,
        onNavigateBack = router::navigateBack,
        onContinueClick = viewModel::onContinueClick,
        onLoginChanged = viewModel::onLoginChanged,
        onClearLoginClick = viewModel::onClearLoginClick
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongMethod")
fun ResetPasswordScreen(
    state: ResetPasswordState,
    onNavigateBack: () -> Unit,
    onContinueClick: () -> Unit,
    onLoginChanged: (String) -> Unit,
    onClearLoginClick: () -> Unit
) {
    // Remembered so that the requester attached to the text field stays the same object across
    // recompositions; otherwise the focus requests would target a requester that is no longer
    // attached.
    val loginFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Shared by the continue button and the keyboard "done" action
    val onSubmit: () -> Unit = remember {
        {
            // Focus is released before the request starts, so the field no longer holds the cursor
            // while the button shows loading.
            loginFocusRequester.freeFocus()
            keyboardController?.hide()
            onContinueClick()
        }
    }

    // Keyed on Unit, so the field is focused once when the screen enters composition, not again on
    // each recomposition.
    LaunchedEffect(Unit) {
        loginFocusRequester.requestFocus()
    }

    // The whole screen scrolls vertically, which keeps the field and button reachable when the
    // keyboard takes up space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .verticalScroll(rememberScrollState())
    ) {
        // Rebuilt when onNavigateBack or the keyboard controller changes; like submit, it clears
        // focus and hides the keyboard before leaving the screen.
        val onBackClick: () -> Unit = remember(onNavigateBack, keyboardController) {
            {
                loginFocusRequester.freeFocus()
                keyboardController?.hide()
                onNavigateBack()
            }
        }
        Toolbar(
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBackClick,
            title = UiText.resource(R.string.auth_reset_password),
            containerColor = LocalAppColors.current.surface
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScreenHorizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.padding(top = 32.dp))
            // The header turns into the error hint whenever errorMessage is non-null. The field's
            // error state uses the same check.
            LabeledIconRow(
                label = UiText.resource(R.string.reset_password_enter_email_or_phone_number),
                hint = state.emailState.errorMessage?.let { LabeledComponentText(it, color = LocalAppColors.current.error) },
            ) {
                // Wraps onSubmit in the KeyboardActionScope receiver type that KeyboardActions
                // requires.
                val onDone: KeyboardActionScope.() -> Unit = remember { { onSubmit() } }
                // The field is controlled: its text comes from state, and each edit goes to
                // onLoginChanged, so the shown text changes only after the view model emits the
                // new value back.
                AppTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(loginFocusRequester),
                    value = state.emailState.value,
                    onValueChange = { onLoginChanged(it) },
                    trailingIcon = {
                        ClearIconButton(state.emailState.value) { onClearLoginClick() }
                    },
                    isError = state.emailState.errorMessage != null,
                    keyboardActions = KeyboardActions(onDone = onDone)
                )
            }
            Spacer(modifier = Modifier.padding(top = 32.dp))
            // Enabled only while emailState.isValid is true, and it shows its loading state while
            // pageState is LOADING, for example from a continue click until the view model moves
            // pageState on.
            Buttons.primary(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.ui_buttons_continue),
                isEnabled = state.emailState.isValid,
                isLoading = state.pageState == PageState.LOADING,
                onClick = onSubmit
            )
        }
    }
}
