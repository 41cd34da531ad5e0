/*
 * Screen for adding an IP address to a list. IpAddressScreen gets a Hilt view model from the
 * current ViewModelStoreOwner, collects its state and navigates back on each event the view model
 * sends. IpAddressContent is stateless: it draws a toolbar, a numeric input field and a primary
 * button, and passes edits and clicks back through the callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.belvirel.bundle.R

@Composable
fun IpAddressScreen(destination: NavigationDestination) {
    val owner = LocalViewModelStoreOwner.current

    // Fails fast when no owner is provided, since the view model cannot be created without one.
    if (owner == null) {
        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    } else {
        val viewModel = hiltViewModel<AddIpAddressViewModel>(owner)
        val state by viewModel.stateFlow.collectAsState()
        // The lambda ignores what the event carries; any event leads back.
        CollectEvents(viewModel.events, { destination.navigateBack() })
        IpAddressContent(
            state,
            destination::navigateBack,
            viewModel::onIpAddressChange,
            viewModel::onAddIpAddressClick
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IpAddressContent(
    state: AddIpAddressUiState,
    onBack: () -> Unit,
    onIpAddressChange: (String) -> Unit,
    onAddClick: () -> Unit
) {
    // Shared by the field and the button so both get the same horizontal padding.
    val fieldModifier = Modifier.padding(horizontal = Dimens.horizontalPadding)
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.background(colors.background).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        val title = UiText.resource(R.string.settings_white_list_add_ip_address)
        // Same color for normal and scrolled states, so the toolbar looks the same while
        // scrolling.
        val barColor = ThemeColors.current.toolbarColor
        Toolbar(containerColor = barColor, scrolledContainerColor = barColor, navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack, title = title, titleColor = colors.textPrimary)
        val ipAddress = state.ipAddress.value
        val label = UiText.resource(R.string.ui_label_ip_address)
        val placeholder = UiText.resource(R.string.settings_business_settings_enter_ip_address)
        val field = state.ipAddress
        val isValid = field.isValid
        // Opens a number keyboard; the error text shows only when the field is invalid.
        InputFieldComposables2.labeledInputField(fieldModifier, ipAddress, onIpAddressChange, label, placeholder,
            KeyboardOptions(keyboardType = KeyboardType.Number), isError = !isValid, error = field.errorMessage)
        val buttonModifier = fieldModifier.fillMaxWidth()
        // An empty value keeps the button disabled even when the field counts as valid.
        val enabled = isValid && field.value.length > 0
        PrimaryButton(buttonModifier, UiText.resource(R.string.settings_white_list_add_ip_address), enabled,
            state.isLoading, onClick = onAddClick)
    }
}
