package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

@Composable
fun IpAddressScreen(destination: NavigationDestination) {
    val owner = LocalViewModelStoreOwner.current

    // hiltViewModel needs a ViewModelStoreOwner, so without one the screen throws instead of
    // rendering.
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    } else {
        val viewModel = hiltViewModel<AddIpAddressViewModel>(owner)
        val state by viewModel.stateFlow.collectAsState()
        // This handler only navigates back, whatever the event.
        CollectEvents(viewModel.events, { destination.navigateBack() })
        IpAddressContent(
            state,
            destination::navigateBack,
            viewModel::onIpAddressChange,
            viewModel::onAddIpAddressClick
        )
    }
}

@Composable
fun IpAddressContent(
    state: AddIpAddressUiState,
    onBack: () -> Unit,
    onIpAddressChange: (String) -> Unit,
    onAddClick: () -> Unit
) {
    // The field and the button share this horizontal inset, so their edges line up.
    val fieldModifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.background(colors.background).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        val title = UiText.resource(R.string.settings_white_list_add_ip_address)
        val barColor = Palette.barColor
        // barColor fills both colour slots of the bar.
        TopBar(null, null, false, null, barColor, barColor, null, 0.0F, 0.0F, 0.0F, R.drawable.ic_left_arrow,
            false, null, onBack, null, null, null, null, false, title, 0, null, null, null, 0.0F, null, null,
            TitleStyle.Colored(colors.textPrimary), null, false, null, null)
        val ipAddress = state.ipAddress.value
        val label = UiText.resource(R.string.ui_label_ip_address)
        val placeholder = UiText.resource(R.string.settings_business_settings_enter_ip_address)
        val field = state.ipAddress
        val error = field.error
        val isValid = field.isValid
        // The error style shows whenever the address is invalid, together with the field's error
        // text.
        InputField(fieldModifier, ipAddress, onIpAddressChange, label, placeholder, false, false, false,
            ab1(null, 3, 0, 123), null, !isValid, error, null, null)
        val buttonModifier = fieldModifier.fillMaxWidth()
        // Adding needs an address that is both valid and non-empty, so an empty field keeps the
        // button disabled even when it counts as valid.
        val enabled = isValid && field.value.length > 0
        // state.isLoading is passed to the button separately from enabled.
        PrimaryButton(buttonModifier, null, null, UiText.resource(R.string.settings_white_list_add_ip_address), enabled,
            state.isLoading, null, null, null, null, null, null, null, onAddClick)
    }
}
