package unnamed

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * PIN entry: four digits are checked against the stored PIN; biometrics may stand in for them
 * when the user enabled it. "Forgot PIN" ends the session.
 */
internal class PinCodeEnterViewModel(
    val pinCodeStore: PinCodeRepositoryImpl,
    val logoutUseCase: SessionManager,
) : BaseEffectViewModel<PinCodeEnterState, PinPadEvent, PinCodeEnterEffect>() {

    val mutableUiState = MutableStateFlow(PinCodeEnterState())
    val uiState: MutableStateFlow<PinCodeEnterState> get() = mutableUiState

    /** Starts [block] in this view model's scope. */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launchBlock(block)

    /** Reads whether the user allowed biometrics in place of the PIN. */
    fun refresh() {
        launchBlock {
            val enabled = pinCodeStore.observeBiometricEnabled().first()
            mutableUiState.update { it.copy(biometricAvailable = enabled) }
        }
    }

    fun onPinPadKey(key: PinPadEvent) {
        val state = mutableUiState.value
        if (state.keypadState != PinStatus.Idle) return
        when (key) {
            is PinPadEvent.EnteredDigit -> {
                val pin = state.pin + key.digit
                mutableUiState.update { it.copy(pin = pin) }
                if (pin.length == PIN_LENGTH) checkPin(pin)
            }
            PinPadEvent.BackSpace -> mutableUiState.update { it.copy(pin = it.pin.dropLast(1)) }
            PinPadEvent.Clear -> mutableUiState.update { it.copy(pin = "") }
            PinPadEvent.TouchId -> sendEffect(PinCodeEnterEffect.ShowBiometric)
        }
    }

    /** A recognised fingerprint or face counts as the right PIN. */
    fun onBiometricSuccess() {
        launchBlock { setSuccess() }
    }

    /** "Forgot PIN": ends the session; loading stays visible for at least one second. */
    fun onRetry() {
        launchBlock {
            mutableUiState.update { it.copy(isLoading = true) }
            val start = TimeSource.Monotonic.markNow()
            when (val result = logoutUseCase.logout(false)) {
                is Resource.ResourceState.ResourceSuccess<*> -> sendEffect(PinCodeEnterEffect.LoggedOut)
                is Resource.ResourceState.Failure<*> -> if (!result.isHandled) showMessage()
                else -> Unit
            }
            val remaining = 1000.milliseconds - start.elapsedNow()
            if (remaining.isPositive()) delay(remaining)
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    private fun checkPin(pin: String) {
        launchBlock {
            mutableUiState.update { it.copy(keypadState = PinStatus.Verifying) }
            if (pinCodeStore.checkPinCode(pin)) setSuccess() else setError()
        }
    }

    private suspend fun setSuccess() {
        mutableUiState.update { it.copy(keypadState = PinStatus.Success, pin = "") }
        // The success state stays visible for 500 ms before leaving.
        delay(500)
        when (mutableUiState.value.mode) {
            PinCodeEnterState.PinCodeMode.CHANGE ->
                sendEffect(PinCodeEnterEffect.Open(Screen.PinCodeCreate(Screen.PinCodeCreate.Mode.CHANGE, navigateToSettingsOnSuccess = true)))
            else -> sendEffect(PinCodeEnterEffect.Navigate)
        }
    }

    private suspend fun setError() {
        mutableUiState.update { it.copy(keypadState = PinStatus.Mismatch, pin = "") }
        showMessage(StringValues.resourceValue(R.string.components_pin_code_invalid_pin_code))
        // The error state stays visible for 300 ms before the pad takes digits again.
        delay(300)
        mutableUiState.update { it.copy(keypadState = PinStatus.Idle) }
    }

    private companion object {
        const val PIN_LENGTH = 4
    }
}
