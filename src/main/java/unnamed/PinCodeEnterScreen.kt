/*
 * Builds the PIN entry screen. The route gets a Hilt view model, collects its UI state, sends
 * effects to a handler and passes remembered callbacks to stateless content and a loading dialog.
 * On first composition it copies the router's config into the state, then launches the init job
 * and refreshes. PinCodeEnterContent reads only the state and callbacks; on a lock screen it hides
 * the toolbar arrow and ignores back presses.
 */
package unnamed

import android.content.Context

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

import kotlinx.coroutines.flow.update

@Composable
fun PinCodeEnterRoute(
    router: PinCodeRouter
) {
    val viewModel = hiltViewModel<PinCodeEnterViewModel>()
    // Collected as Compose state, so each emission recomposes the route and the content below.
    val pinCodeEnterUiState = viewModel.uiState.collectAsState()

    val context: Context = LocalContext.current
    // Keyed on router, context and view model, so the handler is rebuilt only when one of them
    // changes and HandleEffects keeps the same reference between recompositions.
    val onEffect = remember(router, context, viewModel) {
        PinCodeEffectHandler(router, context, viewModel)
    }
    HandleEffects(viewModel.effectFlow, onEffect)

    val onBackClick = remember(router) {
        router::goBack
    }
    // Remembered per view model so the lambda keeps its identity; a forgotten-PIN click asks the
    // view model to retry.
    val onForgottenClick = remember(viewModel) {
        {
            viewModel.onRetry()
        }
    }
    val onPinEnteredClick = remember(viewModel) {
        { key: PinPadEvent ->
            viewModel.onPinPadKey(key)
        }
    }

    PinCodeEnterContent(
        pinCodeEnterUiState.value,
        onBackClick,
        onForgottenClick,
        onPinEnteredClick,
    )

    LoadingDialog(pinCodeEnterUiState.value.isLoading)

    // Keyed on Unit, so it runs once each time the route enters composition; the config is written
    // into the state before the init job is launched.
    LaunchedEffect(Unit) {
        // A null config leaves the state untouched.
        val config = router.config
        if (config != null) {
            // Apply navigation config
            viewModel.mutableUiState.update { state ->
                state.copy(
                    mode = when (config.mode) {
                        // This when is an expression, so it must cover every navigation mode to
                        // compile.
                        Screen.PinCodeEnter.Mode.ENTER -> PinCodeEnterState.PinCodeMode.ENTER
                        Screen.PinCodeEnter.Mode.CHANGE -> PinCodeEnterState.PinCodeMode.CHANGE
                    },
                    targetScreen = config.targetScreen,
                    isLockScreen = config.isLockScreen,
                    biometricRequested = config.biometricRequested,
                )
            }
        }

        viewModel.launch(PinCodeEnterInitJob(viewModel, null))
        viewModel.refresh()
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PinCodeEnterContent(
    pinCodeEnterState: PinCodeEnterState,
    onBackClick: () -> Unit,
    onForgottenClick: () -> Unit,
    onPinEnteredClick: (PinPadEvent) -> Unit,
) {
    // Rebuilt when the state changes, so the lock-screen check always reads current state; the
    // handler is always enabled, which means a back press on a lock screen is consumed and does
    // nothing.
    val onBackPressed = remember(pinCodeEnterState, onBackClick) {
        { if (!pinCodeEnterState.isLockScreen) onBackClick() }
    }
    BackHandler(true, onBackPressed)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors2.current.screenBackground),
    ) {
        Toolbar(
            navigationIcon = R.drawable.ic_left_arrow,
            showNavigationIcon = !pinCodeEnterState.isLockScreen,
            onNavigationClick = onBackClick,
            title = when (pinCodeEnterState.mode) {
                // With no mode set yet, the toolbar gets no title.
                null -> null
                PinCodeEnterState.PinCodeMode.ENTER -> R.string.components_pin_code_enter_pin_code
                PinCodeEnterState.PinCodeMode.CHANGE -> R.string.settings_personal_security_pin_code
            }?.let { StringValues.resourceValue(it) },
            containerColor = ThemeColors2.current.toolbarColor,
        )

        // Receives only the PIN length, never the digits. The touch style is used only when
        // biometricAvailable is true, and null counts as false. The forgotten callback is passed
        // only on a lock screen.
        PinCodeInput(
            Modifier.padding(horizontal = 52.dp),
            when (pinCodeEnterState.mode) {
                // A prompt appears only in CHANGE mode; ENTER mode and an unset mode show none.
                null, PinCodeEnterState.PinCodeMode.ENTER -> null
                PinCodeEnterState.PinCodeMode.CHANGE -> R.string.settings_security_enter_current_pin_code
            }?.let { StringValues.resourceValue(it) },
            pinCodeEnterState.pin.length,
            if (pinCodeEnterState.biometricAvailable == true) PinCodeStyle.TOUCH_ID else PinCodeStyle.BASIC,
            pinCodeEnterState.keypadState,
            onPinEnteredClick,
            if (pinCodeEnterState.isLockScreen) onForgottenClick else null,
        )
    }
}
