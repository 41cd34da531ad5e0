/*
 * Drives sign-up in two steps over the shared uiState. signUp first checks the not-US-citizen box,
 * then registers the login through signUpUseCase and keeps a successful answer in confirmation.
 * confirmCode needs that confirmation's payload: it sends the typed code with it, and when both
 * tokens come back it stores them and asks for PIN creation through the effects. Each request
 * turns isLoading on and then off again, and a failure shows the server's message.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Sign up with e-mail or phone and password: the login is registered, the code the server sends
 * is confirmed, the new session's tokens are stored and the PIN code creation screen is asked for
 * through the effects.
 */
class SignUpViewModel(
    val signUpUseCase: SignUpDependencies,
    val codeConfirmationUseCase: SignUpCodeConfirmationUseCase,
    val tokenRepository: TokenRepository,
) : BaseEffectViewModel<AuthScreenState, Unit, Screen>() {

    val uiState = MutableStateFlow(AuthScreenState())

    /** The confirmation the server asked for after registering; null before it. */
    val confirmation = MutableStateFlow<ConfirmResult?>(null)

    /**
     * A value containing a space is still kept but marked invalid. The phone setter below accepts
     * only digits, and an empty number passes, because all() is true when there are no characters.
     */
    fun updateEmail(value: String) = uiState.update { it.copy(email = ModifierColors(value, !value.contains(" "))) }

    fun updateEmailPassword(value: String) = uiState.update { it.copy(emailPassword = ModifierColors(value)) }

    fun updatePhone(value: String) = uiState.update { it.copy(phone = ModifierColors(value, value.all { c -> c.isDigit() })) }

    fun updatePhonePassword(value: String) = uiState.update { it.copy(phonePassword = ModifierColors(value)) }

    /**
     * The referral code is stored trimmed, so " AB12 " becomes "AB12".
     */
    fun updateReferralCode(value: String) = uiState.update { it.copy(referralCode = ModifierColors(value.trim())) }

    fun updateCountryCode(phoneCode: String) = uiState.update { it.copy(phoneCode = phoneCode) }

    fun updateAuthVariant(variant: AuthVariant) = uiState.update { it.copy(currentAuthVariant = variant) }

    fun selectCountry(country: CountryItem) = uiState.update { it.copy(selectedCountry = country, isErrorCountry = false) }

    /**
     * Flips the flag and clears its error, whichever way it flips.
     */
    fun opposeIsNotUsCitizen() = uiState.update { it.copy(isNotUsCitizen = !it.isNotUsCitizen, isErrorUs = false) }

    /** Registers the login of the page shown once the form's checks pass (see authWithCredentials). */
    fun signUp() {
        // If the box is not ticked, only the error is raised and nothing is sent.
        if (!uiState.value.isNotUsCitizen) {
            uiState.update { it.copy(isErrorUs = true) }
            return
        }
        launchBlock {
            authWithCredentials(this@SignUpViewModel) { login, password ->
                val type = if (uiState.value.currentAuthVariant == AuthVariant.EMAIL) "email" else "phone"
                // A blank referral code is sent as null rather than as an empty value.
                val referralCode = uiState.value.referralCode.value.ifBlank { null }
                signUpUseCase.execute(SignUpData(type, login, password, referralCode), scope).collect { state ->
                    when (state) {
                        Resource.ResourceState.Loading -> uiState.update { it.copy(isLoading = true) }
                        is Resource.ResourceState.ResourceSuccess -> {
                            uiState.update { it.copy(isLoading = false) }
                            // confirmCode runs only once this answer is kept; before that, it
                            // returns at once.
                            confirmation.value = state.data
                        }
                        is Resource.ResourceState.Failure -> {
                            uiState.update { it.copy(isLoading = false) }
                            // A failure with no message passes null to showMessage.
                            showMessage(state.error?.message?.let { UiText.Str(it) })
                        }
                    }
                }
            }
        }
    }

    /** Confirms the registration with [code]; on success the tokens are kept and PIN creation follows. */
    fun confirmCode(code: String) {
        // Without a payload, sign-up has not succeeded yet, so the call does nothing.
        val payload = confirmation.value?.payload ?: return
        // The referral code is sent as stored, even when blank, whereas signUp turns a blank code
        // into null.
        val data = SignUpCodeConfirmationUseCaseData(code.trim(), payload, uiState.value.referralCode.value)
        launchBlock {
            codeConfirmationUseCase.execute(data, scope).collect { state ->
                when (state) {
                    Resource.ResourceState.Loading -> uiState.update { it.copy(isLoading = true) }
                    is Resource.ResourceState.ResourceSuccess -> {
                        uiState.update { it.copy(isLoading = false) }
                        val accessToken = state.data.accessToken
                        val refreshToken = state.data.refreshToken
                        // If either token is missing, the success only clears loading: nothing is
                        // stored and the screen stays where it is.
                        if (accessToken != null && refreshToken != null) {
                            tokenRepository.setAccessToken(accessToken)
                            tokenRepository.setRefreshToken(refreshToken)
                            // With the confirmation cleared, any later confirmCode call returns
                            // early.
                            confirmation.value = null
                            uiState.update { it.copy(isSuccess = true) }
                            sendEffect(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true))
                        }
                    }
                    is Resource.ResourceState.Failure -> {
                        uiState.update { it.copy(isLoading = false) }
                        showMessage(state.error?.message?.let { UiText.Str(it) })
                    }
                }
            }
        }
    }
}
