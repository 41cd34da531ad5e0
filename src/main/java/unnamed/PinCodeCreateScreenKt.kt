/*
 * Hosts the PIN creation screen. PinCodeCreateRoute gets the view model, applies the callback's
 * config to its state once, and turns pin pad events into edits of the list of entered codes,
 * whose last entry is the code being typed. It runs PinCodeCreateEffect again each time the PIN
 * status changes. PinCodeCreateScreen reads the same state to choose the titles and the count of
 * filled digits. RouteEffect turns every view model effect into a callback navigation.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.update

@Composable
fun PinCodeCreateRoute(
    callback: PinCodeCreateCallback
) {
    val viewModel = hiltViewModel<PinCodeCreateViewModel>()
    // The handlers below read viewModel.state when the event arrives, not this collected snapshot.
    val pinCodeState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    RouteEffect(viewModel, callback)
    PinCodeCreateScreen(
        pinState = pinCodeState,
        onPinClick = { event ->
            val state = viewModel.state.value

            val enteredCodes = when (event) {
                is PinPadEvent.EnteredDigit -> {
                    // Digits are ignored unless the status is Idle, so input during any other
                    // status leaves the codes unchanged.
                    if (state.pinState == PinStatus.Idle) {
                        val current = state.enteredPinCodes.lastOrNull()
                        // A complete code starts a new one
                        val newCode = (if (current?.length == 4) null else current).orEmpty()
                        // E.g. last code "12" and digit 3 give "123". Last code "1234" and digit 5
                        // give "5", which starts the repeat code.
                        state.appendPinCode(newCode + event.digit)
                    } else state.enteredPinCodes
                }

                PinPadEvent.BackSpace -> {
                    val last = state.enteredPinCodes.lastOrNull().orEmpty()
                    // Only a partly typed code loses a digit: "12" becomes "1". An empty code or a
                    // full 4-digit one (4 % 4 == 0) stays as it is.
                    if (last.isNotEmpty() && last.length % 4 > 0)
                        state.appendPinCode(last.dropLast(1))
                    else
                        state.enteredPinCodes
                }

                // Clear drops the whole last code, e.g. ["1234", "56"] becomes ["1234"]. An empty
                // list stays empty.
                PinPadEvent.Clear -> state.enteredPinCodes.dropLast(1)

                else -> state.enteredPinCodes
            }

            viewModel.state.update {
                // The event is stored with the codes even when the codes did not change.
                it.copy(
                    enteredPinCodes = enteredCodes,
                    lastPinPadEvent = event
                )
            }
        },
        onLogoutClick = {
            viewModel.logoutOrClose()
        },
        onSetDefault = {
            viewModel.state.update {
                // Backs out of the repeat step: both codes are cleared and the status is set to
                // Idle, so entry starts again from the first code.
                it.copy(
                    pinState = PinStatus.Idle,
                    enteredPinCodes = emptyList()
                )
            }
        }
    )
    LoadingDialog(isLoading = pinCodeState.isLogoutLoading)

    // Runs once, on first composition. A null config leaves the titles unset.
    LaunchedEffect(Unit) {
        callback.config?.let { config ->
            val state = viewModel.state.value
            // The when covers both modes, so each must give all four titles. CREATE sets no screen
            // subtitles.
            val stateUpdate = when (config.mode) {
                Screen.PinCodeCreate.Mode.CREATE -> state.copy(
                    topBarTitleEnterCode = R.string.components_pin_code_add_pin_code,
                    topBarTitleRepeatCode = R.string.components_pin_code_verify_your_pin_code,
                    screenTitleEnterCode = null,
                    screenTitleRepeatCode = null
                )

                Screen.PinCodeCreate.Mode.CHANGE -> state.copy(
                    topBarTitleEnterCode = R.string.settings_personal_security_pin_code,
                    topBarTitleRepeatCode = R.string.settings_personal_security_pin_code,
                    screenTitleEnterCode = R.string.settings_security_enter_new_pin_code,
                    screenTitleRepeatCode = R.string.settings_security_reenter_new_pin_code
                )
            }
            // Only the titles come from stateUpdate and the rest comes from config. The update is
            // applied to the current state, so changes made after the read above are kept.
            viewModel.state.update {
                it.copy(
                    logoutOnBackNavigation = config.logoutOnBackNavigation,
                    topBarTitleEnterCode = stateUpdate.topBarTitleEnterCode,
                    topBarTitleRepeatCode = stateUpdate.topBarTitleRepeatCode,
                    isLogoutEnabled = config.logoutEnabled,
                    screenTitleEnterCode = stateUpdate.screenTitleEnterCode,
                    screenTitleRepeatCode = stateUpdate.screenTitleRepeatCode,
                    isNavigateToSettingsOnSuccess = config.navigateToSettingsOnSuccess,
                    needBiometry = config.needBiometry
                )
            }
        }
    }

    // Keyed on the status, so each change cancels the running effect, delay included, and starts
    // the effect for the new status.
    LaunchedEffect(pinCodeState.pinState) {
        PinCodeCreateEffect(viewModel, context, pinCodeState.pinState)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PinCodeCreateScreen(
    pinState: PinState,
    onPinClick: (PinPadEvent) -> Unit,
    onLogoutClick: () -> Unit,
    onSetDefault: () -> Unit
) {
    BackHandler(enabled = false) {
        if (pinState.isPinIncomplete) onLogoutClick() else onSetDefault()
    }
    val isEnter = pinState.isPinIncomplete
    // title feeds the toolbar's animated text and subtitle the input's heading, which is left out
    // when null, as in CREATE mode.
    val (title, subtitle) = if (isEnter) {
        pinState.topBarTitleEnterCode to pinState.screenTitleEnterCode
    } else {
        pinState.topBarTitleRepeatCode to pinState.screenTitleRepeatCode
    }
    // E.g. ["1234", "12"] shows 2 digits. During Verifying the last code counts in full. ["1234"]
    // alone shows 0 because the first code is finished.
    val enteredCount = when {
        pinState.enteredPinCodes.size == 2 -> pinState.enteredPinCodes.last().length
        pinState.pinState == PinStatus.Verifying -> pinState.enteredPinCodes.last().length
        // A complete last code counts as nothing entered yet
        else -> pinState.enteredPinCodes.lastOrNull()?.takeIf { it.length != 4 }?.length ?: 0
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
    ) {
        // The back arrow logs out or closes while the first code is incomplete, and otherwise
        // resets entry to the first code.
        Toolbar(
            containerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = {
                if (pinState.isPinIncomplete) onLogoutClick() else onSetDefault()
            },
            title = null,
            titleContent = { titleText ->
                AnimatedContent(
                    targetState = title,
                    modifier = Modifier.fillMaxWidth(),
                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                    contentAlignment = Alignment.CenterStart,
                    label = "Title text transition"
                ) { targetTitle ->
                    titleText(StringValues.resourceValue(targetTitle).compose())
                }
            }
        )
        PinCodeInput(
            modifier = Modifier.padding(horizontal = 52.dp),
            title = subtitle?.let { StringValues.resourceValue(it) },
            enteredLength = enteredCount,
            style = PinCodeStyle.BASIC,
            pinStatus = pinState.pinState,
            onPinClick = onPinClick,
            onLogoutClick = if (pinState.isLogoutEnabled) {
                { onLogoutClick() }
            } else null
        )
    }
}

@Composable
private inline fun RouteEffect(
    viewModel: PinCodeCreateViewModel,
    callback: PinCodeCreateCallback
) {
    // Every effect from the view model leaves PIN creation through the callback: for sign-in once
    // logged out, else back (close, or on to settings).
    HandleEffects(effects = viewModel.effectFlow) {
        if (it == PinCodeCreateEffects.LoggedOut) callback.navigateToSignIn() else callback.navigateBack()
    }
}
