/*
 * Builds the auto-withdrawal address screen. AutoWithdrawalScreen gets the view model from Hilt
 * and collects its uiState and the confirmation state of its effectDispatcher. It wraps the view
 * model handlers in remembered lambdas and hands them, together with state.value, to
 * AutoWithdrawalForm. The form is stateless: every field reads AddAddressState, and every edit
 * goes back to the view model, which produces the next state. The info text and the network list
 * open through the sheet controller taken from LocalSheetController, and the confirmation sheet is
 * composed after the form on every pass.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun AutoWithdrawalScreen(navigation: AutoWithdrawalAddressNavigation) {
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // recompositions reuse one view model and its state.
    val vm: AddEditAddressAutoWithdrawalViewModel = hiltViewModel()
    // Kept as a State holder: state.value is read below for the form, while the holder itself is
    // handed to the network sheet.
    val state = vm.uiState.collectAsState()
    val confirmationState = vm.effectDispatcher.uiState.collectAsState()
    // accountBlocked holds the sheet controller; both the info sheet and the network list sheet
    // are shown through it.
    val accountBlocked = LocalSheetController.current
    // dialogs is the software keyboard controller, which can be null, hence the safe call when
    // going back.
    val dialogs = LocalSoftwareKeyboardController.current
    val focusOwner = LocalFocusManager.current
    val context = LocalContext.current

    // SideEffect runs after every successful composition, so attachNavigation is called again on
    // each recomposition, not only once.
    SideEffect { vm.attachNavigation(navigation) }

    // One-off effects from the view model go straight to navigation rather than into the UI state:
    // the task is saved, the screen goes back.
    CollectEvents(vm.effectFlow) { navigation.navigateBack() }

    // Remembering the bound references keyed on vm keeps the same function objects across
    // recompositions, so the form's callback parameters stay equal while the view model is
    // unchanged.
    val onAddressChange = remember(vm) { vm::onAddressChange }

    val onAlwaysSendMaxBalanceClick = remember(vm) { vm::onAlwaysSendMaxBalanceClick }

    val onMinimumAmountChanged = remember(vm) { vm::onMinimumAmountChanged }

    val onNotificationsSendToEmailChanged = remember(vm) { vm::onNotificationsSendToEmailChanged }

    // Hides the keyboard before leaving the screen; if no keyboard controller is available, only
    // the navigation happens.
    val back: () -> Unit = remember(dialogs, navigation) {
        {
            dialogs?.hide()
            navigation.navigateBack()
        }
    }

    // Opens the static explanation from InfoTextContent in a sheet.
    val onInfoClick: () -> Unit = remember(accountBlocked) {
        {
            accountBlocked.show { InfoTextContent.Content() }
        }
    }

    val onCurrencyClick: () -> Unit = remember(vm) {
        {
            vm.onCurrencyClick()
        }
    }

    // The network list sheet reads the screen state on its own
    val onNetworkClick: () -> Unit = remember(accountBlocked, state, vm) {
        {
            // The State holder, not its value, goes to the sheet, so the list it shows follows
            // networks that load after it opens; choosing a network and closing are wired inside
            // AddressNetworkListContent.
            accountBlocked.show { AddressNetworkListContent(vm, accountBlocked, state).Content() }
        }
    }

    // The lambda captures context, so it is re-created when either the view model or the context
    // changes.
    val onAmountChange: (String) -> Unit = remember(vm, context) {
        { value: String ->
            vm.onAmountChange(value, context)
        }
    }

    // Focus is cleared before onSaveClick so that no text field keeps focus or the keyboard while
    // saving starts.
    val onSubmit: () -> Unit = remember(focusOwner, vm) {
        {
            focusOwner.clearFocus()
            vm.onSaveClick()
        }
    }

    // The form receives a plain snapshot; reading state.value here makes the whole screen
    // recompose on every new state.
    AutoWithdrawalForm(
        state = state.value,
        onBackClick = back,
        onInfoClick = onInfoClick,
        onCurrencyClick = onCurrencyClick,
        onNetworkClick = onNetworkClick,
        onAddressChange = onAddressChange,
        onAmountChange = onAmountChange,
        onAlwaysSendMaxChange = onAlwaysSendMaxBalanceClick,
        onMinimumChange = onMinimumAmountChanged,
        onNotificationsChange = onNotificationsSendToEmailChanged,
        onSubmit = onSubmit,
    )

    // Handlers for the confirmation sheet, remembered per view model like the form callbacks.
    val onConfirmClick = remember(vm) { vm::onConfirmClick }

    val onConfirmationEvent = remember(vm) { vm::onConfirmationEvent }

    // The sheet is always composed, and what it shows comes only from confirmationState: the codes
    // the server asked for.
    ConfirmationContent(
        confirmationState.value.inputs.map { (type, input) -> ConfirmResult(type, "", false, input.payload) },
        onEvent = { onConfirmationEvent(ConfirmAction.Done) },
        onConfirmClick = onConfirmClick,
    )
}

/**
 * Stateless form: enabled flags, texts and errors are all derived from state, and user input
 * leaves only through the callbacks, so it can be composed with any AddAddressState.
 */
@Composable
fun AutoWithdrawalForm(
    state: AddAddressState,
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onCurrencyClick: () -> Unit,
    onNetworkClick: () -> Unit,
    onAddressChange: (String) -> Unit,
    onAmountChange: (String) -> Unit,
    onAlwaysSendMaxChange: (Boolean) -> Unit,
    onMinimumChange: (String) -> Unit,
    onNotificationsChange: (Boolean) -> Unit,
    onSubmit: () -> Unit
) {
    val appBarState = rememberTopAppBarState()
    // The pinned behavior keeps the toolbar on screen; it shares appBarState with Toolbar and
    // receives scroll events through the nestedScroll connection on the outer column.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(appBarState)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        Toolbar(
            modifier = Modifier.padding(end = ScreenPadding),
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBackClick,
            actions = { _, _ ->
                TintedIcon(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .clickable(onClick = onInfoClick),
                    icon = R.drawable.ic_question_circled,
                    tint = LocalAppColors.current.textPrimary
                )
            },
            title = UiText.resource(state.screenTitle),
            scrollBehavior = scrollBehavior,
            appBarState = appBarState,
            titleColor = LocalAppColors.current.textPrimary
        )

        // verticalScroll comes before the paddings, so the padding scrolls with the fields rather
        // than staying fixed around them.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 32.dp)
                .padding(horizontal = ScreenPadding),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // With no selected coin, isSelected is false and name, code and icon URL are all null.
            CurrencySelector(
                enabled = true,
                isSelected = state.selectedCoin != null,
                name = state.selectedCoin?.currencyName,
                code = state.selectedCoin?.currency,
                iconUrl = state.selectedCoin?.currencyIconUrl,
                onClick = onCurrencyClick
            )
            NetworkSelector(
                networks = state.availableNetworks,
                selectedNetwork = state.selectedNetwork,
                isLoading = state.isLoading,
                onClick = onNetworkClick
            )

            AddressField(state, onAddressChange)

            FormSections(state, onAmountChange, onMinimumChange, onAlwaysSendMaxChange, onNotificationsChange)

            // The address must be non-empty, an amount must be typed unless always-send-max is on,
            // and the minimum amount must be valid; for example, address "abc", an empty amount,
            // max on and a valid minimum give true.
            val canSubmit = state.address.value.isNotEmpty() && (state.amount.value.isNotEmpty() || state.isAlwaysSendMaxBalance) && state.minimumAmount.isValid
            // True when at least one entry in possibleFrequencies is selectable; an empty list
            // gives false.
            val isNetworkSelected = state.possibleFrequencies.any { it.isSelectable }
            // A server error on the amount also disables the button, even when every other check
            // passes.
            val canSubmitButton = canSubmit && isNetworkSelected && state.errors?.amount == null

            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(state.addButtonSubtitle),
                enabled = canSubmitButton,
                onClick = onSubmit
            )
        }
    }
}

/**
 * Shows the address and its server error underneath; the error outline and the message both key on
 * errors?.address.
 */
@Composable
fun AddressField(s: AddAddressState, onAddressChange: (String) -> Unit) {
    val value = s.address.value

    Column(modifier = Modifier.fillMaxWidth()) {
        AppTextField(
            value = value,
            // Addresses are cut to 256 characters
            onValueChange = { onAddressChange(it.take(256)) },
            label = UiText.resource(R.string.whitelistautowithdrawaladd_field_address),
            placeholder = UiText.resource(R.string.add_address_enter_address),
            isError = s.errors?.address != null,
        )
        FieldError(s.errors?.address)
    }
}

/** The server's message for a field, under it. */
@Composable
fun FieldError(error: String?) {
    // Nothing is composed when there is no error, so the field takes no extra space.
    error ?: return
    Text(
        error,
        modifier = Modifier.padding(top = 4.dp),
        color = LocalAppColors.current.error,
        style = LocalAppTypography.current.bodySmall
    )
}

/**
 * Lays out amount, frequency, minimum amount and notifications in that order, 32 dp apart,
 * matching the spacing of the outer form column.
 */
@Composable
fun FormSections(
    state: AddAddressState,
    onAmountChange: (String) -> Unit,
    onMinimumChange: (String) -> Unit,
    onAlwaysSendMaxChange: (Boolean) -> Unit,
    onNotificationsChange: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        AmountField(state, onAmountChange, onAlwaysSendMaxChange)
        FrequencyField(state)
        MinimumAmountField(state, onMinimumChange)
        NotificationsToggle(state, onNotificationsChange)
    }
}

@Composable
fun AmountField(
    state: AddAddressState,
    onAmountChange: (String) -> Unit,
    onAlwaysSendMaxChange: (Boolean) -> Unit
) {
    val suffixColor = LocalAppColors.current.textSecondary
    // With no currency, the suffix text is empty.
    val suffix = state.selectedCoin?.currency ?: ""
    val alwaysSendMax = state.isAlwaysSendMaxBalance
    val network = state.selectedNetwork
    // The amount field is editable only with a network chosen and always-send-max off; with the
    // switch on, it is disabled even when a network is set.
    val isValid = !alwaysSendMax && network != null

    Column(modifier = Modifier.fillMaxWidth()) {
        // The placeholder inserts minMaxAmountPlaceholder into the string resource, or an empty
        // string when it is null.
        val minAmountLabel = UiText.resource(R.string.components_manual_convert_enter_amount, state.minMaxAmountPlaceholder.orEmpty())

        AppTextField(
            value = state.amount.value,
            onValueChange = onAmountChange,
            label = UiText.resource(R.string.whitelistautowithdrawaladd_field_amount_to_auto_withdrawal),
            placeholder = minAmountLabel,
            enabled = isValid,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isError = state.errors?.amount != null,
            trailingIcon = { Text(suffix, color = suffixColor) },
        )
        FieldError(state.errors?.amount)
        Spacer(Modifier.height(12.dp))

        // Unlike the text field, the switch depends only on a network being chosen, so it can
        // still be turned off while it is disabling the amount.
        SwitchRow(
            title = resourceString(R.string.ui_label_always_send_the_maximum_balance),
            checked = alwaysSendMax,
            onCheckedChange = onAlwaysSendMaxChange,
            enabled = network != null,
            titleStyle = LocalAppTypography.current.bodySmall,
            titleColor = if (network != null) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled
        )
    }
}

@Composable
fun MinimumAmountField(s: AddAddressState, onMinimumChange: (String) -> Unit) {
    val suffixColor = LocalAppColors.current.textSecondary
    val suffix = s.selectedCoin?.currency ?: ""
    val label = UiText.resource(R.string.settings_business_settings_enter_minimum_amount)
    // The minimum amount stays editable whenever a network is chosen, regardless of
    // always-send-max.
    val isValid = s.selectedNetwork != null

    Column(modifier = Modifier.fillMaxWidth()) {
        AppTextField(
            value = s.minimumAmount.value,
            onValueChange = onMinimumChange,
            label = UiText.resource(R.string.settings_auto_withdrawal_minimum_amount_on_the_wallet),
            placeholder = label,
            enabled = isValid,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isError = s.errors?.minAmount != null,
            trailingIcon = { Text(suffix, color = suffixColor) },
        )
        FieldError(s.errors?.minAmount)
    }
}

@Composable
fun FrequencyField(s: AddAddressState) {
    // The label dims when always-send-max is on or no network is selected.
    val baseColor = if (!s.isAlwaysSendMaxBalance && s.selectedNetwork != null) {
        LocalAppColors.current.textPrimary
    } else {
        LocalAppColors.current.textDisabled
    }

    Column(
        modifier = Modifier
    ) {
        val label = resourceString(R.string.ui_label_frequency_of_withdrawals)

        // A server error on periodInMinutes colours the label with the error colour, overriding
        // the dimmed colour.
        Text(
            label,
            color = if (s.errors?.periodInMinutes != null) LocalAppColors.current.error else baseColor,
            style = LocalAppTypography.current.bodyMedium
        )
        Spacer(Modifier.height(8.dp))

        // The list is enabled by the amount or always-send-max alone, without checking the
        // network, so it can be enabled while the label is dimmed, for example with an amount left
        // in place after the network is cleared.
        ItemComposables.ItemList(
            list = s.possibleFrequencies,
            isEnabled = s.amount.value.isNotEmpty() || s.isAlwaysSendMaxBalance
        )
    }
}

@Composable
fun NotificationsToggle(s: AddAddressState, onNotificationsChange: (Boolean) -> Unit) {
    // Same rule as the frequency list: enabled once an amount is typed or always-send-max is on,
    // and the title colour follows it.
    val enabled = s.isAlwaysSendMaxBalance || s.amount.value.isNotEmpty()
    Row {
        SwitchRow(
            title = resourceString(R.string.ui_label_send_notifications_to_the_email_when_withdrawing_funds),
            checked = s.isNotificationsSendToEmailEnabled,
            onCheckedChange = onNotificationsChange,
            enabled = enabled,
            titleColor = if (enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled
        )
    }
}
