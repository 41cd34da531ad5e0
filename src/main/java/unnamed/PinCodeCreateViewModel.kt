package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * PIN creation: the route folds pad taps into [state]; a second complete code starts the
 * comparison, and a match is saved to the PIN store.
 */
internal class PinCodeCreateViewModel(
    val pinCodeStore: PinCodeRepositoryImpl,
    val logoutInteractor: SessionManager,
) : BaseEffectViewModel<PinState, Unit, PinCodeCreateEffects>() {

    val state = MutableStateFlow(PinState(pinState = PinStatus.Idle))
    val uiState: StateFlow<PinState> = state.asStateFlow()

    init {
        launchBlock {
            state.collect { current ->
                // The repeat code is complete: compare the two.
                if (current.pinState == PinStatus.Idle && current.enteredPinCodes.size == 2 &&
                    current.enteredPinCodes[1].length == 4
                ) {
                    state.update { it.copy(pinState = PinStatus.Verifying) }
                }
            }
        }
    }

    /** Saves the matched code; the route's effect then closes the screen. */
    fun navigateNext() {
        val pinCode = state.value.enteredPinCodes.firstOrNull() ?: return
        launchBlock {
            pinCodeStore.setPinCode(pinCode)
            state.update { it.copy(pinState = PinStatus.Success) }
        }
    }

    fun setBiometricEnabled(isEnabled: Boolean) {
        launchBlock { pinCodeStore.setBiometricEnabled(isEnabled) }
    }

    /** Closes the screen, logging out first when the screen was opened to log out on back. */
    fun logoutOrClose() {
        launchBlock {
            if (!state.value.logoutOnBackNavigation) {
                sendEffect(PinCodeCreateEffects.Close)
                return@launchBlock
            }
            state.update { it.copy(isLogoutLoading = true) }
            val start = TimeSource.Monotonic.markNow()
            val response = logoutInteractor.logout(false)
            // Failures already marked handled are not shown again.
            if (response is Resource.ResourceState.Failure<*> && !response.isHandled) {
                showMessage()
            }
            // The loading state stays visible for at least one second.
            val remaining = 1000.milliseconds - start.elapsedNow()
            if (remaining.isPositive()) delay(remaining)
            state.update { it.copy(isLogoutLoading = false) }
            // Logged out, the user leaves for sign-in; a failed logout keeps the session and closes.
            sendEffect(if (response is Resource.ResourceState.Failure<*>) PinCodeCreateEffects.Close else PinCodeCreateEffects.LoggedOut)
        }
    }
}
