package unnamed

import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

/**
 * Takes the credential and password of the selected sign-up method, trims and validates them
 * and hands them to [authenticator]. An invalid email or phone only sets the field error.
 */
internal suspend fun authWithCredentials(
    viewModel: SignUpViewModel,
    authenticator: suspend (emailOrPhone: String, password: String) -> Unit,
) {
    val uiState = viewModel.uiState

    // Credentials of the active method; a phone number is prefixed with its code.
    val (rawCredential, rawPassword) = when (uiState.value.currentAuthVariant) {
        AuthVariant.EMAIL -> uiState.value.email.value to uiState.value.emailPassword.value
        AuthVariant.PHONE -> {
            // Code and number are joined with no separator, e.g. "44" and "7700" give "447700".
            val phoneNumber = uiState.value.phoneCode + uiState.value.phone.value
            phoneNumber to uiState.value.phonePassword.value
        }
    }

    // Both values are trimmed before validation, so surrounding spaces neither fail the check nor
    // reach authenticator.
    val credential = rawCredential.trim()
    val password = rawPassword.trim()

    val valid = when (uiState.value.currentAuthVariant) {
        AuthVariant.EMAIL -> Validators.isValidEmail(credential)
        AuthVariant.PHONE -> Validators.isValidPhone(credential)
    }
    // On failure only the active method's field is marked, and authenticator is not called.
    if (!valid) {
        if (uiState.value.currentAuthVariant == AuthVariant.EMAIL) {
            uiState.update {
                it.copy(email = it.email.copy(isValid = false, errorMessage = UiText.resource(R.string.enter_valid_email)))
            }
        } else {
            uiState.update {
                it.copy(phone = it.phone.copy(isValid = false, errorMessage = UiText.resource(R.string.enter_valid_phone)))
            }
        }
        return
    }

    authenticator(credential, password)
}
