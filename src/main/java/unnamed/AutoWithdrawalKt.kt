@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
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
fun AutoWithdrawalScreen(navigation: AutoWithdrawalNavigation) {
    val vm: AddEditAddressAutoWithdrawalViewModel = hiltViewModel()
    val state = vm.uiState.collectAsState()
    val confirmationState = vm.confirmation.state.collectAsState()
    val accountBlocked = LocalAccountBlocked.current
    val dialogs = LocalSoftwareKeyboardController.current
    val focusOwner = LocalFocusManager.current
    val context = LocalContext.current

    // SideEffect runs after every successful recomposition, so attachNavigation is called again
    // each time with the current navigation. Repeated calls must be harmless.
    SideEffect { vm.attachNavigation(navigation) }

    // One-off effects from the view model go straight to navigation rather than into the UI state.
    Effect(
        events = vm.effectDispatcher,
        onEvent = { effect -> navigation.handle(effect) }
    )

    val onAddressChange = remember(vm) { vm::onAddressChange }

    val onAlwaysSendMaxBalanceClick = remember(vm) { vm::onAlwaysSendMaxBalanceClick }

    val onMinimumAmountChanged = remember(vm) { vm::onMinimumAmountChanged }

    val onNotificationsSendToEmailChanged = remember(vm) { vm::onNotificationsSendToEmailChanged }

    // The keyboard controller can be null, so hiding is skipped then. Hiding comes first so the
    // keyboard does not stay up over the previous screen.
    val back: () -> Unit = remember(dialogs, navigation) {
        {
            dialogs?.hide()
            navigation.back()
        }
    }

    // InfoTextContent is a single shared object, so the lambda only changes with the sheet
    // controller.
    val onInfoClick: () -> Unit = remember(accountBlocked) {
        {
            accountBlocked.show(InfoTextContent)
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
            // The key is the State holder that collectAsState returns, not its value. The lambda
            // is therefore not rebuilt on every state change, yet the sheet still sees the latest
            // networks while open.
            accountBlocked.show(NetworkListContent(vm, accountBlocked, state))
        }
    }

    // The context is captured here because the view model's amount handler takes it on every
    // change.
    val onAmountChange: (String) -> Unit = remember(vm, context) {
        { value: String ->
            vm.onAmountChange(value, context)
        }
    }

    // Focus is dropped before saving, so no text field stays focused while the save and any
    // confirmation run.
    val onSubmit: () -> Unit = remember(focusOwner, vm) {
        {
            focusOwner.clearFocus()
            vm.onSaveClick()
        }
    }

    AutoWithdrawalForm(
        s = state.value,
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

    val onConfirmClick = remember(vm) { vm::onConfirmClick }

    val onConfirmationEvent = remember(vm) { vm::onConfirmationEvent }

    // The sheet is always composed, and what it shows comes only from confirmationState. Loading
    // is fixed to false here.
    ConfirmationSheet(
        title = null,
        backgroundColor = Color.Transparent,
        state = confirmationState.value,
        description = null,
        onEvent = onConfirmationEvent,
        isLoading = false,
        onConfirm = onConfirmClick,
    )
}

@Composable
fun AutoWithdrawalForm(
    s: AddAddressState,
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
                        .rippleClickable(appRipple(), bounded = false, onClick = onInfoClick),
                    icon = R.drawable.ic_question_circled,
                    tint = LocalAppColors.current.textPrimary
                )
            },
            title = resourceText(s.titleRes),
            scrollBehavior = scrollBehavior,
            appBarState = appBarState,
            titleColor = LocalAppColors.current.textPrimary
        )

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 32.dp)
                .padding(horizontal = ScreenPadding),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            CurrencySelectField(
                label = null,
                iconUrl = s.currency?.code,
                title = s.currency?.name,
                isNetworkSwitchEnabled = s.currency != null,
                onClick = onCurrencyClick
            )
            NetworkSelectField(
                label = null,
                isNetworkSelected = s.currency != null,
                networks = s.networks.toImmutableList(),
                buttonTextLabel = s.selectedNetwork,
                onNetworkClick = onNetworkClick
            )

            AddressField(s, onAddressChange)

            FormSections(s, onAmountChange, onMinimumChange, onAlwaysSendMaxChange, onNotificationsChange)

            // The address must be present, and either an amount or "always send max". For example,
            // with an empty amount and the max switch on, this passes if the minimum amount is
            // valid.
            val canSubmit = s.address.isNotEmpty() && (s.amount.isNotEmpty() || s.alwaysSendMaxBalance) && s.minimumAmount.isValid
            // Despite the name, this is true only when at least one frequency option is selected.
            val isNetworkSelected = s.frequencies.any { it.isSelected }
            // Any amount error disables the button even when every other check passes.
            val canSubmitButton = canSubmit && isNetworkSelected && s.errors?.amount == null

            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = resourceText(s.buttonTextRes),
                enabled = canSubmitButton,
                onClick = onSubmit
            )
        }
    }
}

@Composable
fun AddressField(s: AddAddressState, onAddressChange: (String) -> Unit) {
    val style = LocalAppTypography.current.bodyMedium
    val label = resourceString(R.string.whitelistautowithdrawaladd_field_address)
    // With no keys, the title is built once and keeps the label and style from the first
    // composition.
    val title = remember {
        buildAnnotatedString {
            withStyle(style.toSpanStyle()) {
                append(label)
            }
        }
    }
    val value = s.address.value
    // The field is shown as valid as soon as a network is selected, whatever the address text is.
    val isValid = s.selectedNetwork != null

    val error = s.errors?.address?.let {
        LabeledComponentText(UiText.Str(it), padding = PaddingValues(top = 4.dp))
    }

    AppTextField(
        value = value,
        // Addresses are cut to 256 characters
        onValueChange = { onAddressChange(it.take(256)) },
        label = FieldLabel(title, emptyMap()),
        placeholder = UiText.resource(R.string.add_address_enter_address),
        isValid = isValid,
        isError = s.errors?.address != null,
        error = error,
        colors = appTextFieldColors().copy(
            unfocusedContainerColor = LocalAppColors.current.background,
            focusedContainerColor = LocalAppColors.current.background
        )
    )
}

@Composable
fun FormSections(
    s: AddAddressState,
    onAmountChange: (String) -> Unit,
    onMinimumChange: (String) -> Unit,
    onAlwaysSendMaxChange: (Boolean) -> Unit,
    onNotificationsChange: (Boolean) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        AmountField(s, onAmountChange, onAlwaysSendMaxChange)
        FrequencyField(s)
        MinimumAmountField(s, onMinimumChange)
        NotificationsToggle(s, onNotificationsChange)
    }
}

@Composable
fun AmountField(
    s: AddAddressState,
    onAmountChange: (String) -> Unit,
    onAlwaysSendMaxChange: (Boolean) -> Unit
) {
    val suffixColor = LocalAppColors.current.textSecondary
    val currencyCode = s.currency?.code
    // The suffix is rebuilt only when the currency code changes. With no currency, its text is
    // empty.
    val suffix = remember(currencyCode) { TextSuffix(s.currency?.code ?: "", suffixColor) }
    val title = buildAnnotatedString {
        withStyle(LocalAppTypography.current.bodyMedium.toSpanStyle()) {
            append(resourceString(R.string.whitelistautowithdrawaladd_field_amount_to_auto_withdrawal))
        }
    }
    val alwaysSendMax = s.alwaysSendMaxBalance
    val network = s.selectedNetwork
    // The field counts as valid only when "always send max" is off and a network is selected. The
    // same flag greys out the switch label.
    val isValid = !alwaysSendMax && network != null

    Column(modifier = Modifier.fillMaxWidth()) {
        val minAmountLabel = formatResourceText(R.string.components_manual_convert_enter_amount, s.amountHint)
        val error = s.errors?.amount?.let {
            LabeledComponentText(UiText.Str(it), padding = PaddingValues(top = 4.dp))
        }

        AppTextField(
            value = s.amount.value,
            onValueChange = onAmountChange,
            label = FieldLabel(title, emptyMap()),
            placeholder = minAmountLabel,
            isValid = isValid,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isError = s.errors?.amount != null,
            error = error,
            suffix = suffix,
            colors = appTextFieldColors().copy(
                unfocusedContainerColor = LocalAppColors.current.background,
                focusedContainerColor = LocalAppColors.current.background
            )
        )
        Spacer(Modifier.height(12.dp))

        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopEnd) {
            Text(
                resourceString(R.string.ui_label_always_send_the_maximum_balance),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 32.dp),
                color = if (isValid) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled,
                style = LocalAppTypography.current.bodySmall
            )
            AppSwitch(
                modifier = Modifier.size(24.dp),
                checked = alwaysSendMax,
                onCheckedChange = onAlwaysSendMaxChange,
                enabled = network != null
            )
        }
    }
}

@Composable
fun MinimumAmountField(s: AddAddressState, onMinimumChange: (String) -> Unit) {
    val suffixColor = LocalAppColors.current.textSecondary
    val currencyCode = s.currency?.code
    val suffix = remember(currencyCode) { TextSuffix(s.currency?.code ?: "", suffixColor) }
    // The key "question_icon" must match the id passed to appendInlineContent below, or the icon
    // is not drawn.
    val inlineContent = mapOf(
        "question_icon" to InlineTextContent(
            Placeholder(
                width = 20.sp,
                height = 16.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        ) {
            TintedIcon(icon = R.drawable.ic_question_circled, tint = LocalAppColors.current.textPrimary)
        }
    )
    val title = buildAnnotatedString {
        withStyle(LocalAppTypography.current.bodyMedium.toSpanStyle()) {
            append(resourceString(R.string.settings_auto_withdrawal_minimum_amount_on_the_wallet))
        }
        // "[icon]" is the alternate text used in place of the icon where inline content is not
        // rendered.
        appendInlineContent("question_icon", "[icon]")
    }
    val label = UiText.resource(R.string.settings_business_settings_enter_minimum_amount)
    val isValid = s.selectedNetwork != null
    val error = s.errors?.minimumAmount?.let {
        LabeledComponentText(UiText.Str(it), padding = PaddingValues(top = 4.dp))
    }

    AppTextField(
        value = s.minimumAmount.value,
        onValueChange = onMinimumChange,
        label = FieldLabel(title, inlineContent),
        placeholder = label,
        isValid = isValid,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        isError = s.errors?.minimumAmount != null,
        error = error,
        suffix = suffix,
        colors = appTextFieldColors().copy(
            unfocusedContainerColor = LocalAppColors.current.background,
            focusedContainerColor = LocalAppColors.current.background
        )
    )
}

@Composable
fun FrequencyField(s: AddAddressState) {
    // The label is greyed when "always send max" is on or no network is selected. A frequency
    // error overrides this with the error colour.
    val baseColor = if (!s.alwaysSendMaxBalance && s.selectedNetwork != null) {
        LocalAppColors.current.textPrimary
    } else {
        LocalAppColors.current.textDisabled
    }

    Column(
        modifier = Modifier
    ) {
        val label = resourceString(R.string.ui_label_frequency_of_withdrawals)

        Text(
            label,
            color = if (s.errors?.frequency != null) LocalAppColors.current.error else baseColor,
            style = LocalAppTypography.current.bodyMedium
        )
        Spacer(Modifier.height(8.dp))

        // Selection is allowed once an amount is typed or "always send max" is on, even with no
        // network selected.
        FrequencySelector(
            options = s.frequencies,
            enabled = s.amount.isNotEmpty() || s.alwaysSendMaxBalance
        )
    }
}

@Composable
fun NotificationsToggle(s: AddAddressState, onNotificationsChange: (Boolean) -> Unit) {
    // This matches the frequency selector's condition, so notifications become usable at the same
    // moment as the frequency options.
    val enabled = s.alwaysSendMaxBalance || s.amount.value.isNotEmpty()
    Row {
        SwitchRow(
            text = resourceString(R.string.ui_label_send_notifications_to_the_email_when_withdrawing_funds),
            checked = s.sendNotificationsToEmail,
            onCheckedChange = onNotificationsChange,
            enabled = enabled,
            textColor = if (enabled) LocalAppColors.current.textPrimary else LocalAppColors.current.textDisabled
        )
    }
}
