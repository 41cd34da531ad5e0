package unnamed

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The e-mail/phone screen (Screen.EmailPhone): on start the user's info decides whether the contact
 * is added or changed; Continue sends the new contact (with the password when adding), the codes
 * the server then asks for go through the confirmation dialog to the code check, and a success
 * closes the screen.
 */
class CountrySearchViewModel(
    val countryPicker: CountryPickerModel,
    val userInfoUseCase: WithdrawalInteractor,
    val useCase: ChangeEmailPhoneUseCase,
    val analytics: AddEmailPhoneUseCase,
    val addContactUseCase: AddContactUseCase,
    val changeContactUseCase: VerificationSendUseCase,
) : BaseEffectViewModel<LoginState, Unit, Any>() {

    val mutableState = MutableStateFlow(value = LoginState())
    val uiState = mutableState.asStateFlow()
    /**
     * Each instance takes two successive values from the shared counter: the send job and the
     * confirmation job.
     */
    val sequenceId = IdGenerator.counter.getAndIncrement()
    val confirmJob = IdGenerator.counter.getAndIncrement()

    init {
        launchBlock { countryPicker.load() }
    }

    /**
     * The screen has started: loads the user's info once and sets the action (an EMAIL screen with no
     * e-mail yet adds one; a PHONE screen with a phone set changes it), the contact type, and whether
     * the password is asked for (only when adding an e-mail).
     */
    fun onScreenStarted(screen: Screen.EmailPhone) {
        mutableState.update { it.copy(isLoading = true) }
        launchBlock {
            when (val result = userInfoUseCase.executeOrFallback(Unit, true)) {
                is Result2.Failed<*> -> {
                    mutableState.update { it.copy(isLoading = false) }
                    showMessage(StringValues.textOrEmpty(result.businessError as? String))
                }
                is Result2.Success<*> -> {
                    val info = result.data as UserInfoModel
                    val type = when (screen.kind) {
                        Screen.EmailPhone.Kind.PHONE -> AuthType.PHONE
                        Screen.EmailPhone.Kind.EMAIL -> AuthType.EMAIL
                    }
                    // whether the contact of the selected type is already set
                    val isSet = when (type) {
                        AuthType.EMAIL -> info.email != null
                        AuthType.PHONE -> info.phone != null
                    }
                    val action = when (type) {
                        AuthType.EMAIL -> if (isSet) PinAction.ChangeEmail else PinAction.AddEmail
                        AuthType.PHONE -> if (isSet) PinAction.ChangePhone else PinAction.AddPhone
                    }
                    mutableState.update {
                        it.copy(viewState = action, isLoading = false, type = type, showPassword = !isSet && type == AuthType.EMAIL)
                    }
                }
            }
        }
    }

    /** Spaces are removed, so "12 34" is stored as "1234". */
    fun onValueChange(text: String) = mutableState.update { it.copy(login = FontSpec(text.replace(" ", ""), true, null)) }

    fun setCountryCode(code: String) = mutableState.update { it.copy(countryCode = code) }

    /** The password and its strength are written together. */
    fun onPasswordValueChange(text: String) =
        mutableState.update { it.copy(password = FontSpec(text, true, null), passwordStrength = text.calculatePasswordStrength()) }

    fun searchChange(query: String) = countryPicker.search(query)

    /** The picked country gives the phone its dial code. */
    fun onCountrySelected(country: CountryItem) = setCountryCode(countryPicker.select(country))

    /**
     * Sends the typed contact: adding goes to the connect request (the password only while it is
     * asked for), changing to the change request; a phone is the dial code and the number.
     */
    fun onContinue() {
        val state = mutableState.value
        val type = state.type ?: return
        val value = if (type == AuthType.PHONE) state.countryCode + state.login.value else state.login.value
        val flow = when (state.viewState) {
            PinAction.AddEmail, PinAction.AddPhone -> analytics.execute(
                AddEmailPhoneUseCaseData(login = value, type = type.name, password = if (state.showPassword) state.password.value else null),
                scope,
            )
            PinAction.ChangeEmail, PinAction.ChangePhone -> useCase.execute(SendRequest(value = value, method = type.name), scope)
            null -> return
        }
        flow.onEach { onAction(it) }.launchSaveableIn(sequenceId, scope, LaunchPolicy.SKIP)
    }

    fun onAction(event: Resource.ResourceState<List<ConfirmResult>, String>) {
        when (event) {
            is Resource.ResourceState.Loading -> mutableState.update {
                it.copy(
                    isLoading = true
                )
            }
            is Resource.ResourceState.Failure -> {
                // On failure the typed login is kept, marked invalid with the error text, and
                // loading ends.
                val textError = event.error.textOrEmpty()
                mutableState.update {
                    it.copy(
                        login = FontSpec(it.login.value, false, textError),
                        isLoading = false
                    )
                }
            }

            is Resource.ResourceState.ResourceSuccess -> {
                val data = event.data.mapTo(ArrayList()) {
                    DialogAction.Confirmation.Data(
                        type = it.type?.value,
                        name = it.name,
                        resendable = it.resendable,
                        payload = it.payload
                    )
                }
                val config = DialogAction.Confirmation(
                    data = data,
                    onConfirmClicked = { onConfirmClicked(this) }
                )
                // The confirmation effect is sent first, and then the field is marked valid with
                // no error.
                sendEffect(config)
                mutableState.update {
                    it.copy(
                        login = FontSpec(it.login.value, true, null),
                        isLoading = false
                    )
                }
            }
        }
    }

    /**
     * The typed codes go to the code check of the add or the change; on success the dialog closes,
     * the success message shows, the user's info is refreshed and the screen is told to close; a
     * refusal's message goes back to the dialog.
     */
    private fun onConfirmClicked(result: DialogAction.Confirmation.Result) {
        val list = result.confirmList.mapTo(ArrayList(result.confirmList.size)) { BatchItem(it.type, it.code, it.payload) }
        val state = mutableState.value
        val name = state.type?.name ?: return
        val (flow, messageRes) = when (state.viewState) {
            PinAction.AddEmail -> addContactUseCase.execute(VerificationSendParams(name, list), scope) to R.string.settingsemailphone_message_email_add_success
            PinAction.AddPhone -> addContactUseCase.execute(VerificationSendParams(name, list), scope) to R.string.settingsemailphone_message_phone_add_success
            PinAction.ChangeEmail -> changeContactUseCase.execute(VerificationSendParams(name, list), scope) to R.string.settingsemailphone_message_email_change_success
            PinAction.ChangePhone -> changeContactUseCase.execute(VerificationSendParams(name, list), scope) to R.string.settingsemailphone_message_phone_change_success
            null -> return
        }
        flow.onEach {
            when (it) {
                is Resource.ResourceState.Loading -> {}
                is Resource.ResourceState.ResourceSuccess -> {
                    result.onSuccess()
                    showMessage(UiText.resource(messageRes), AlertVariant.SUCCESS)
                    // The user's info is fetched again, so the pages that follow it (the security
                    // page) show the new contact.
                    userInfoUseCase.executeOrFallback(Unit, false)
                    sendEffect(ConfirmationSucceededEffect)
                }
                is Resource.ResourceState.Failure -> result.onFailure(it.error?.message)
            }
        }.launchSaveableIn(confirmJob, scope, LaunchPolicy.SKIP)
    }
}
