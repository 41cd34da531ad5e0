/*
 * Renders a two-amount conversion form driven by ConvertScreenViewModel. ConvertScreen seeds the
 * view model from the caller's values, turns each text edit into an intent, hands effect events
 * back with the current state, and reports the final state when it is disposed. ConvertFields only
 * lays out what it is given.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun ConvertScreen(from: ConvertValue, to: ConvertValue, onConvert: () -> Unit, onDateChange: (DateField) -> Unit, content: @Composable () -> Unit, onStateChange: (ConvertState) -> Unit) {
    val viewModel: ConvertScreenViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    // Runs once; state is a delegated read, so onDispose reports the value current at disposal,
    // not the first one.
    DisposableEffect(Unit) {
        onDispose { onStateChange(state) }
    }

    // Restarts when from or to changes, reseeding both fields with a new Initialized intent.
    LaunchedEffect(from, to) {
        viewModel.handleEvents(ConvertIntent.Initialized(from, to))
    }

    // Each effect goes back to the view model along with the latest state.
    CollectEvents(viewModel.effectFlow) { event ->
        viewModel.onEvent(event, state)
    }

    // Converting is possible only when both amounts are valid numbers without errors
    val isConvertEnabled = state.fromConvertValue.convertError == null && state.fromConvertValue.text.toBigDecimalOrNull() != null &&
        state.toConvertValue.convertError == null && state.toConvertValue.text.toBigDecimalOrNull() != null

    // The bottom button gets onSwap, which sends ConvertClicked; the arrow gets the caller's
    // onConvert.
    ConvertFields(content = content, isLoading = state.isLoading, isReadOnly = state.isLoading, from = state.fromConvertValue, to = state.toConvertValue, onDateChange = onDateChange, onFromChange = { viewModel.handleEvents(ConvertIntent.FromValueChanged(it)) }, onToChange = { viewModel.handleEvents(ConvertIntent.ToValueChanged(it)) }, onConvert = onConvert, onSwap = { viewModel.handleEvents(ConvertIntent.ConvertClicked) }, isConvertEnabled = isConvertEnabled)
}

@Composable
fun ConvertFields(content: @Composable () -> Unit, isLoading: Boolean, isReadOnly: Boolean, from: ConvertValue, to: ConvertValue, onDateChange: (DateField) -> Unit, onFromChange: (String) -> Unit, onToChange: (String) -> Unit, onConvert: () -> Unit, onSwap: () -> Unit, isConvertEnabled: Boolean) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally) {
        // zIndex 1 lifts this box above the to-input that follows, so the arrow hanging 26dp below
        // the from-input is drawn over it rather than under it.
        Box(Modifier.zIndex(1f)) {
            ConvertInput(label = R.string.components_manual_convert_from, convertValue = from, onValueChange = onFromChange, onSelectWallet = { onDateChange(DateField.FROM) })

            ArrowIcon(modifier = Modifier.zIndex(10f).align(Alignment.BottomCenter).offset(y = 26.dp), onClick = onConvert)
        }

        ConvertInput(label = R.string.components_manual_convert_to, convertValue = to, onValueChange = onToChange, onSelectWallet = { onDateChange(DateField.TO) })

        // The same 12dp serves as the gap under the to-input and as the button's vertical padding.
        val spacing = 12.dp
        ConvertSpacer(height = spacing)
        content()

        Spacer(Modifier.weight(1f))

        Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = LocalAppColors.current.border)

        // Enabled only when both amounts parse and show no error; the loading state shows on the
        // button itself.
        PrimaryButton(modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding, vertical = spacing), text = UiText.resource(R.string.components_control_main_convert), enabled = isConvertEnabled, isLoading = isLoading, onClick = onSwap)
    }
}
