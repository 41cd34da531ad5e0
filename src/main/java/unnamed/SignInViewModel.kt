package unnamed

import android.content.Context
import android.provider.Settings
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Sign in with e-mail or phone and password, then with the codes the server sends (e-mail, SMS,
 * authenticator), typed in the confirmation dialog the effects open. Once the codes pass, the
 * session's tokens are stored and the PIN code creation screen is asked for through the effects.
 */
class SignInViewModel(
    val signInUseCase: ReportStateCollector,
    val loginCodeUseCase: LoginCodeUseCase,
    val tokenRepository: TokenRepository,
    val countryPicker: CountryPickerModel,
    val oauthRepository: NetworkRequester,
) : BaseEffectViewModel<AuthScreenState, Unit, Any>() {

    val stateFlow = MutableStateFlow(AuthScreenState())
    val uiState: StateFlow<AuthScreenState> = stateFlow.asStateFlow()

    /** The confirmations the server asked for after the password step; empty before it. */
    val confirmations = MutableStateFlow<List<ConfirmResult>>(emptyList())

    /** The scope the use cases' flows run in. */
    val dispatcher: CoroutineScope get() = scope

    init {
        launchBlock { countryPicker.load() }
    }

    /** A space can't be part of an e-mail address, so one marks the field invalid. */
    fun updateEmail(value: String) = stateFlow.update { it.copy(email = ModifierColors(value, !value.contains(" "))) }

    fun updateEmailPassword(value: String) = stateFlow.update { it.copy(emailPassword = ModifierColors(value)) }

    fun updatePhone(value: String) = stateFlow.update { it.copy(phone = ModifierColors(value, value.all { c -> c.isDigit() })) }

    fun updatePhonePassword(value: String) = stateFlow.update { it.copy(phonePassword = ModifierColors(value)) }

    fun updateCountryCode(phoneCode: String) = stateFlow.update { it.copy(phoneCode = phoneCode) }

    fun updateAuthVariant(variant: AuthVariant) = stateFlow.update { it.copy(currentAuthVariant = variant) }

    /** Narrows the country picker's list to the countries matching [query]. */
    fun searchChange(query: String) = countryPicker.search(query)

    /** The picked country gives the phone form its dial code. */
    fun onCountrySelected(country: CountryItem) {
        val phoneCode = countryPicker.select(country)
        stateFlow.update { it.copy(selectedCountry = country, phoneCode = phoneCode, isErrorCountry = false) }
    }

    /** Sends the login and password of the page shown; the phone login is the dial code and the number. */
    fun signIn() {
        val state = stateFlow.value
        val (login, password) = when (state.currentAuthVariant) {
            AuthVariant.EMAIL -> state.email.value.trim() to state.emailPassword.value
            AuthVariant.PHONE -> state.phoneCode + state.phone.value to state.phonePassword.value
        }
        launchBlock { signIn(login, password) }
    }

    /**
     * Signs in with the account the device's sign-in provider hands over for [auth]: its ID token
     * goes to the server's external login, which either asks for codes (the confirmation dialog
     * follows, as after a password) or gives the session's tokens, which are kept before PIN code
     * creation is asked for through the effects, which the screen hands to [navigator]. The device
     * is named to the server by its Android ID.
     */
    fun onSocialSignIn(auth: AlternativeAuth, credentialStore: CredentialStore, context: Context, navigator: SignInNavigation) {
        launchBlock {
            stateFlow.update { it.copy(isLoading = true) }
            val token = runCatching { credentialStore.getIdToken(context, auth.provider) }
                .onFailure { showError(it.message?.let { m -> UiText.Str(m) } ?: UiText.somethingWentWrong) }
                .getOrNull()
            val device = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            val result = token?.let { oauthRepository.executeRequestWithBody(auth.provider, it, device) }
            stateFlow.update { it.copy(isLoading = false) }
            when (result) {
                null -> Unit
                is Result2.Failed -> showError((result.businessError as? String)?.let { UiText.Str(it) } ?: UiText.somethingWentWrong)
                is Result2.Success -> {
                    val model = result.data as? OauthModel
                    val tokens = model?.tokens
                    when {
                        model?.confirmation != null -> updateItems(model.confirmation)
                        tokens?.accessToken != null && tokens.refreshToken != null -> {
                            tokenRepository.setAccessToken(tokens.accessToken)
                            tokenRepository.setRefreshToken(tokens.refreshToken)
                            sendEffect(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true))
                        }
                        else -> showError(UiText.somethingWentWrong)
                    }
                }
            }
        }
    }

    /** The password was accepted: the codes of [items] are asked for next, in the confirmation dialog. */
    fun updateItems(items: List<ConfirmResult>) {
        confirmations.value = items
        val data = items.map { DialogAction.Confirmation.Data(it.type?.value, it.name, it.resendable, it.payload) }
        sendEffect(DialogAction.Confirmation(data = ArrayList(data), onConfirmClicked = { confirmCodes(this) }))
    }

    fun showError(text: UiText) = showMessage(text)

    /**
     * Sends the codes typed in the dialog, each with its confirmation's type and payload. On success
     * the tokens are kept, the dialog is closed and PIN code creation follows; a refusal goes back
     * to the dialog with the server's message.
     */
    suspend fun confirmCodes(result: DialogAction.Confirmation.Result) {
        val items = result.confirmList.map { BatchItem(it.type, it.code.trim(), it.payload) }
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
                        result.onSuccess()
                        sendEffect(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CREATE, true))
                    }
                }
                is Resource.ResourceState.Failure -> {
                    stateFlow.update { it.copy(isLoading = false) }
                    result.onFailure(state.error?.message ?: UiText.somethingWentWrong)
                }
            }
        }
    }
}
