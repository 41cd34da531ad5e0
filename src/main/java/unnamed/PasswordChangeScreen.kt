/*
 * Builds the change-password screen. A Hilt view model supplies the state, a stateless content
 * composable renders three password fields and a submit button, and the screen wiring turns edits
 * into new state and submits a request. Each edit passes only the changed field, with the other
 * two null, and the update recomputes password strength and whether submit is enabled from all
 * three fields. Submitting reads the current and new passwords from the latest state and runs the
 * repository request in the view model's scope. Each result goes to a ChangePasswordResultAction,
 * and the flow is launched against the view model's progress with the SKIP policy.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import kotlinx.coroutines.flow.onEach
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update
import androidx.compose.ui.graphics.Color

@Composable
fun ChangePasswordScreen(
    navigation: ChangePasswordNavigation,
) {
    // hiltViewModel returns the view model of the nearest ViewModelStoreOwner, so the state
    // survives recomposition.
    val viewModel = hiltViewModel<ChangePasswordViewModel>()
    // Collecting as state recomposes the screen each time the view model publishes a new
    // ChangePasswordState.
    val state by viewModel.state.collectAsState()

    // The code dialog opens through the navigation; a completed change closes the screen.
    HandleEffects(viewModel.effectFlow) { effect ->
        when (effect) {
            is ChangePasswordEffect.ShowConfirmationDialog -> navigation.handleEffect(effect.dialog)
            ChangePasswordEffect.Completed -> navigation.navigateBack()
        }
    }

    PasswordChangeContent(
        state = state,
        onBack = { navigation.navigateBack() },
        onChanged = { current, new, confirm ->
            viewModel.mutableState.update { previous ->
                val currentField = if (current != null) ModifierColors(current) else previous.currentPassword
                // A null argument means that field was not edited, so its previous wrapper is
                // kept. A non-null value is wrapped afresh in ModifierColors.
                val newField = if (new != null) ModifierColors(new) else previous.newPassword
                val confirmField = if (confirm != null) ModifierColors(confirm) else previous.confirmPassword
                // Strength is recomputed from the new-password text on every edit, including edits
                // to the other two fields.
                val strength = newField.value.calculatePasswordStrength()
                val hasCurrent = currentField.value.isNotEmpty()
                val password = newField.value
                // At least one upper-case and one lower-case letter
                val hasMixedCase = password.isNotEmpty() &&
                    password.any { it.isUpperCase() } &&
                    password.any { it.isLowerCase() }
                // For example, "Abcdefg1" has 8 characters, both letter cases and a digit. That
                // leaves the current password, a matching confirmation, the idle check and field
                // validity to decide the button.
                val hasMinLength = password.length >= 8
                val hasDigit = password.any { it.isDigit() }
                // The comparison is exact, so an empty confirmation matches only an empty new
                // password, which hasMinLength already rejects.
                val matches = confirmField.value == password
                // Submit stays disabled while a request is loading or the state is marked
                // completed.
                val isIdle = !viewModel.state.value.isCompleted && !viewModel.state.value.isLoading
                // Each field's own isValid flag also counts, so a field carrying an error keeps
                // submit disabled even when every text rule passes.
                val allValid = listOf(currentField, newField, confirmField).all { it.isValid }
                // Any edit clears isCompleted.
                previous.copy(
                    isCompleted = false,
                    isSubmitEnabled = hasCurrent && hasMinLength && hasMixedCase && hasDigit &&
                        matches && isIdle && allValid,
                    currentPassword = currentField,
                    newPassword = newField,
                    confirmPassword = confirmField,
                    passwordStrength = strength,
                )
            }
        },
        onSubmit = {
            val request = ChangePasswordUseCaseData(
                viewModel.state.value.currentPassword.value,
                viewModel.state.value.newPassword.value,
            )
            val result = viewModel.repository.execute(request, viewModel.scope)
            val action = ChangePasswordResultAction(viewModel)
            result.onEach(action).launchSaveableIn(viewModel.progress, viewModel.scope, LaunchPolicy.SKIP)
        },
    )
}

/**
 * Stateless layout in which every value comes from state and every edit or click goes back through
 * the callbacks, so it works with any state holder.
 */
@Composable
fun PasswordChangeContent(
    state: ChangePasswordState,
    onBack: () -> Unit,
    onChanged: (String?, String?, String?) -> Unit,
    onSubmit: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, and only the old-password field
    // attaches it.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Shared horizontal inset, used as the base modifier for the banner, each field and the
    // button.
    val horizontalPadding = Modifier.padding(horizontal = Dimens.horizontalPadding)
    Column(
        modifier = Modifier
            .background(ThemeHost.LocalColors.current.background)
            .fillMaxSize(),
    ) {
        Toolbar(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.settings_password_change_password),
            titleColor = ThemeHost.LocalColors.current.primaryContent,
        )
        // Only this inner column scrolls, so the toolbar stays fixed above the content.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            InfoBanner(
                modifier = horizontalPadding.padding(top = 24.dp),
                icon = BannerIcon.Default(null),
                message = UiText.resource(R.string.ui_caption_after_changing_the_password__withdrawals_on_the_account_will_be_temporarily_blocked),
            )
            // Each field reports only its own text to onChanged and passes null for the other two.
            PasswordField(
                modifier = horizontalPadding,
                textFieldModifier = Modifier.focusRequester(focusRequester),
                label = localizedString(R.string.ui_input_old_password),
                value = state.currentPassword.value,
                supportingText = state.currentPassword.errorMessage,
                onValueChange = { onChanged(it, null, null) },
                isError = !state.currentPassword.isValid,
                showPasswordStrength = false,
                keyboard = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            )
            // Only the new-password field shows the strength indicator, which is fed from
            // state.passwordStrength.
            PasswordField(
                modifier = horizontalPadding,
                label = localizedString(R.string.ui_input_new_password),
                value = state.newPassword.value,
                supportingText = state.newPassword.errorMessage,
                onValueChange = { onChanged(null, it, null) },
                isError = !state.newPassword.isValid,
                showPasswordStrength = true,
                passwordStrength = state.passwordStrength,
                keyboard = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            )
            // The last field uses ImeAction.Done with no keyboard actions, so Done neither moves
            // focus nor submits.
            PasswordField(
                modifier = horizontalPadding,
                label = localizedString(R.string.ui_input_confirm_new_password),
                value = state.confirmPassword.value,
                supportingText = state.confirmPassword.errorMessage,
                onValueChange = { onChanged(null, null, it) },
                isError = !state.confirmPassword.isValid,
                showPasswordStrength = false,
                keyboard = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
            )
            // The button follows isSubmitEnabled and isLoading from the state update, and onSubmit
            // does not recheck them.
            Buttons.primary(
                modifier = horizontalPadding.fillMaxWidth(),
                text = UiText.resource(R.string.settings_password_change_password),
                isEnabled = state.isSubmitEnabled,
                isLoading = state.isLoading,
                onClick = onSubmit,
            )
        }
    }
}
