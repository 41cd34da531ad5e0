package unnamed

import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Sign in with e-mail or phone and password, then with the codes the server sends (e-mail, SMS,
 * authenticator). Once the codes pass, the session's tokens are stored and the PIN code creation
 * screen is asked for through the effects.
 */
class SignInViewModel(
    val signInUseCase: ReportStateCollector,
    val loginCodeUseCase: LoginCodeUseCase,
    val tokenRepository: TokenRepository,
) : BaseEffectViewModel<AuthScreenState, Unit, Screen>() {

    val stateFlow = MutableStateFlow(AuthScreenState())
    val uiState: StateFlow<AuthScreenState> = stateFlow.asStateFlow()

    /** The confirmations the server asked for after the password step; empty before it. */
    val confirmations = MutableStateFlow<List<ConfirmResult>>(emptyList())

    /** The scope the use cases' flows run in. */
    val dispatcher: CoroutineScope get() = scope

    /** A space can't be part of an e-mail address, so one marks the field invalid. */
    fun updateEmail(value: String) = stateFlow.update { it.copy(email = ModifierColors(value, !value.contains(" "))) }

    fun updateEmailPassword(value: String) = stateFlow.update { it.copy(emailPassword = ModifierColors(value)) }

    fun updatePhone(value: String) = stateFlow.update { it.copy(phone = ModifierColors(value, value.all { c -> c.isDigit() })) }

    fun updatePhonePassword(value: String) = stateFlow.update { it.copy(phonePassword = ModifierColors(value)) }

    fun updateCountryCode(phoneCode: String) = stateFlow.update { it.copy(phoneCode = phoneCode) }

    fun updateAuthVariant(variant: AuthVariant) = stateFlow.update { it.copy(currentAuthVariant = variant) }

    /** Sends the login and password of the page shown; the phone login is the dial code and the number. */
    fun signIn() {
        val state = stateFlow.value
        val (login, password) = when (state.currentAuthVariant) {
            AuthVariant.EMAIL -> state.email.value.trim() to state.emailPassword.value
            AuthVariant.PHONE -> state.phoneCode + state.phone.value to state.phonePassword.value
        }
        launchBlock { signIn(login, password) }
    }

    /** The password was accepted: the codes of [items] are asked for next. */
    fun updateItems(items: List<ConfirmResult>) {
        confirmations.value = items
    }

    fun showError(text: UiText) = showMessage(text)

    /**
     * Sends [codes], one for each of [confirmations] in order. On success the tokens are kept and
     * PIN code creation follows; a refusal shows the server's message.
     */
    fun confirmCodes(codes: List<String>) {
        val items = confirmations.value.zip(codes) { confirmation, code ->
            BatchItem(confirmation.type?.value, code.trim(), confirmation.payload)
        }
        launchBlock {
            loginCodeUseCase.execute(items, dispatcher).collect { state ->
                when (state) {
                    Resource.ResourceState.Loading -> stateFlow.update { it.copy(isLoading = true) }
                    is Resource.ResourceState.ResourceSuccess -> {
                        val token = state.data.token
                        val refreshToken = state.data.refreshToken
                        stateFlow.update { it.copy(isLoading = false) }
                        if (token != null && refreshToken != null) {
                            tokenRepository.setAccessToken(token)
                            tokenRepository.setRefreshToken(refreshToken)
                            confirmations.value = emptyList()
                            stateFlow.update { it.copy(isSuccess = true) }
                            sendEffect(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true))
                        }
                    }
                    is Resource.ResourceState.Failure -> {
                        stateFlow.update { it.copy(isLoading = false) }
                        showError(state.error?.message?.let { UiText.Str(it) } ?: UiText.somethingWentWrong)
                    }
                }
            }
        }
    }
}
