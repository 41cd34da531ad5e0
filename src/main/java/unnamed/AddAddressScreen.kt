/*
 * Renders a screen for adding a whitelist address. The stateful wrapper gets its view model from
 * Hilt, collects its UI state and wires callbacks into a stateless content composable. Currency
 * clicks and address edits go to the view model. A network click opens a bottom sheet with a
 * network picker. The add button hands the keyboard controller to the view model, and events from
 * the view model lead back. The content draws a pinned toolbar above a scrolling column of
 * currency selector, network selector, address field and submit button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun AddAddressScreen(navigator: SecurityAddWhitelistAddressObserver) {
    val viewModel: AutoWithdrawalViewModel = hiltViewModel()

    val uiState = viewModel.uiState.collectAsState()

    val sheetController = LocalSheetController.current

    val platformController = LocalSoftwareKeyboardController.current

    // The handler never looks at the event it receives, so whatever the view model emits, the
    // screen navigates back.
    CollectEvents(viewModel.events) { navigator.navigateBack() }

    AddAddressContent(
        state = uiState.value,
        onBackClick = navigator::navigateBack,
        onCurrencyClick = { viewModel.onCurrencyClick() },
        onNetworkClick = {
            sheetController.show {
                // The sheet reads uiState.value when its content composes, so it shows the
                // networks held at that moment. Null networks become an empty list.
                NetworkPickerContent(uiState.value.networks.orEmpty(), viewModel, sheetController).render()
            }
        },
        onAddressChange = viewModel::onAddressChange,
        onAddClick = { viewModel.onAddAddressClick(platformController) }
    )
}

@Composable
fun AddAddressContent(
    state: AddAddressUiState,
    onBackClick: () -> Unit,
    onCurrencyClick: () -> Unit,
    onNetworkClick: () -> Unit,
    onAddressChange: (String) -> Unit,
    onAddClick: () -> Unit
) {
    // One app bar state is shared by the scroll behavior and the Toolbar. The nestedScroll on the
    // outer column lets scrolling in the inner column collapse or pin that same bar.
    val topBarState = rememberTopAppBarState()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(topBarState)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        Toolbar(
            title = UiText.resource(R.string.settings_white_list_add_address),
            containerColor = LocalAppColors.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBackClick,
            scrollBehavior = scrollBehavior,
            appBarState = topBarState
        )
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Dimens.ScreenHorizontalPadding, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            val currency = state.currency
            // The second argument is true only once a currency is chosen. Until then, the name,
            // code and icon are passed as null.
            CurrencySelector(true, currency != null, currency?.name, currency?.code, currency?.icon, onCurrencyClick)
            val networks = state.networks
            NetworkSelector(
                networks,
                state.selectedNetwork,
                false,
                onNetworkClick
            )
            // Keying on the error flag discards and rebuilds everything remembered inside this
            // block each time the flag flips, including the text field's internal state.
            key(state.isAddressError) {
                val label = UiText.resource(R.string.ui_input_address)
                val isError = state.isAddressError
                // In the error state only the text color is overridden. The normal state also sets
                // the cursor and border colors, so the two states differ in border and cursor.
                val colors = if (state.isAddressError) {
                    textFieldColors(textColor = LocalAppColors.current.textPrimary)
                } else {
                    textFieldColors(
                        cursorColor = LocalAppColors.current.textPrimary,
                        borderColor = LocalAppColors.current.textSecondary,
                        textColor = LocalAppColors.current.textPrimary
                    )
                }
                // Input is cut to at most 256 characters.
                val onValueChange: (String) -> Unit = { onAddressChange(it.take(256)) }
                val placeholder = UiText.resource(R.string.add_address_enter_address)
                AppTextField(
                    value = state.address,
                    onValueChange = onValueChange,
                    label = label,
                    placeholder = placeholder,
                    isError = isError,
                    colors = colors
                )
            }
            // The view model decides the enabled and loading flags separately. The click is
            // forwarded unchanged, with no guard against a tap while loading.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.settings_white_list_add_address),
                enabled = state.isButtonEnabled,
                isLoading = state.isLoading,
                onClick = onAddClick
            )
        }
    }
}
