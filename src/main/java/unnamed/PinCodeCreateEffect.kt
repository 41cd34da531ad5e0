/*
 * Runs the side effect for each PIN status during PIN creation, started by the screen's
 * LaunchedEffect on every status change. Success waits, then either sends a close effect or one
 * for settings navigation, and may show a success message. Verifying compares the two entered
 * codes and then moves on (first through a biometric prompt when asked), goes back to Idle, or
 * marks a mismatch. Mismatch returns to Idle after a pause. Each branch writes to viewModel.state,
 * which changes the status and so starts the next call.
 */
package unnamed

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import com.belvirel.bundle.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun PinCodeCreateEffect(viewModel: PinCodeCreateViewModel, context: Context, pinStatus: PinStatus) {
    when (pinStatus) {
        is PinStatus.Success -> {
            delay(500)
            // State is read after the delay, so it holds any change made during the 500 ms wait.
            val state = viewModel.state.value
            if (state.isNavigateToSettingsOnSuccess) {
                viewModel.sendEffect(PinCodeCreateEffects.NavigateToSettings)
            } else {
                viewModel.sendEffect(PinCodeCreateEffects.Close)
            }

            // The success message is shown only when logout is disabled. With logout enabled, the
            // flow leaves without it.
            if (!state.isLogoutEnabled) {
                viewModel.showMessage(
                    StringValues.resourceValue(R.string.components_pin_code_pin_code_changed_successfully),
                    AlertVariant.SUCCESS
                )
            }
        }

        is PinStatus.Verifying -> {
            delay(500)
            val savedCodes = viewModel.state.value.enteredPinCodes
            when {
                // Any count other than two, such as a single finished first code, drops back to
                // Idle so that input can go on.
                savedCodes.size != 2 -> {
                    viewModel.state.update { pinCodeState -> pinCodeState.copy(pinState = PinStatus.Idle) }
                }

                // E.g. ["1234", "1234"] moves on, while ["1234", "1243"] falls to the mismatch
                // branch.
                savedCodes[0] == savedCodes[1] -> {
                    // needBiometry is nullable, and null counts like false: no prompt is shown.
                    if (viewModel.state.value.needBiometry == true) {
                        val biometricManager = BiometricManager.from(context)
                        // The context must be a FragmentActivity or the cast throws. The prompt
                        // callbacks set the biometric flag and navigate next, and onFailed does nothing.
                        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) showBiometricPrompt(
                            context as FragmentActivity,
                            title = StringValues.resourceValue(R.string.components_pin_code_enter_pin_code)
                                .resolve(context),
                            negativeText = StringValues.resourceValue(R.string.cancel)
                                .resolve(context),
                            onSuccess = {
                                viewModel.setBiometricEnabled(true)
                                viewModel.navigateNext()
                            },
                            onError = {
                                viewModel.setBiometricEnabled(false)
                                viewModel.navigateNext()
                            },
                            onFailed = {}
                        ) else {
                            // Without usable biometrics the flag is stored as false and the flow
                            // goes on with no prompt.
                            viewModel.setBiometricEnabled(false)
                            viewModel.navigateNext()
                        }
                    } else {
                        viewModel.navigateNext()
                    }
                }

                else -> {
                    val message = StringValues.resourceValue(R.string.components_pin_code_pin_codes_did_not_match)
                    // Emptying the list makes entry restart from the first code. The Mismatch
                    // status then starts the 300 ms return to Idle.
                    viewModel.state.update {
                        it.copy(
                            pinState = PinStatus.Mismatch,
                            enteredPinCodes = emptyList()
                        )
                    }
                    viewModel.showMessage(message)
                }
            }
        }

        is PinStatus.Mismatch -> {
            delay(300)
            viewModel.state.update { state -> state.copy(pinState = PinStatus.Idle) }
        }

        else -> Unit
    }
}
