/*
 * Builds the staking form screen and its parts. StakingScreen gets the view model, collects its
 * state and turns user actions into view-model calls, sheet openings and the confirm request,
 * while StakingContent only draws the given state and raises callbacks. The form's single
 * fieldState decides which of the wallet, validator, period and lock-amount cards is active, so at
 * most one is enabled and accented at a time. Validator and period pickers open in a bottom sheet
 * that shares the same State object, select through the view model and close the sheet. The
 * summary row appears, and the confirm button can be enabled, only once a non-blank lock amount is
 * typed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.onEach

/**
 * Card with the approximate rate in a header row, a divider, then three label and date rows;
 * callers pass ready-formatted strings, and an empty string simply shows an empty value.
 */
@Composable
fun StakeSummaryRow(
    value: String,
    stakeDate: String,
    stakeLaunch: String,
    stakeComplete: String
) {
    // The keyless remember builds this list once per call site and never recomputes it; its order
    // sets the on-screen order of the date, launch and completion rows.
    val labelsResIds = remember {
        listOf(
            R.string.components_staking_stake_date,
            R.string.components_staking_stake_launch,
            R.string.components_staking_stake_complete
        )
    }

    // Zero card padding lets the divider span the full card width, while the header row and the
    // date column each add DefaultPadding themselves.
    StatisticsCard(
        modifier = Modifier
            .fillMaxWidth()
            .cardShadow(0.03f),
        padding = PaddingValues(0.dp)
    ) {
        // SpaceBetween pushes the caller's value to the right edge opposite the rate caption, e.g.
        // "12.5 %" sits flush right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DefaultPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.components_staking_approximate_percentage),
                color = LocalAppColors.current.accent,
                style = LocalAppTypography.current.numberStyle
            )
            Text(
                text = value,
                color = LocalAppColors.current.accent,
                style = LocalAppTypography.current.numberStyle
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = LocalAppColors.current.divider
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DefaultPadding),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            labelsResIds.forEach { labelRes ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(labelRes),
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.labelStyle
                    )
                    // Each label shows its own date; anything else falls back to the completion date
                    val dateText = when (labelRes) {
                        R.string.components_staking_stake_date -> stakeDate
                        R.string.components_staking_stake_launch -> stakeLaunch
                        else -> stakeComplete
                    }
                    Text(
                        text = dateText,
                        color = LocalAppColors.current.accent,
                        style = LocalAppTypography.current.numberStyle
                    )
                }
            }
        }
    }
}

/**
 * Wraps LockAmountInput in a card with 16 dp corners and the surface color; the modifier goes to
 * the card, every other argument is forwarded unchanged, and content becomes the input's trailing
 * slot.
 */
@Composable
fun StakingInfoSheet(
    modifier: Modifier,
    value: String,
    wallet: Wallet,
    onValueChange: (String) -> Unit,
    label: Int?,
    visualTransformation: VisualTransformation,
    color: Color?,
    error: UiText?,
    subtitle: String?,
    content: @Composable () -> Unit,
    enabled: Boolean
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface)
    ) {
        LockAmountInput(
            label = label,
            color = color,
            error = error,
            wallet = wallet,
            onValueChange = onValueChange,
            subtitle = subtitle,
            value = value,
            trailingContent = content,
            enabled = enabled,
            visualTransformation = visualTransformation
        )
    }
}

/**
 * Owns the view model and wires it to the stateless StakingContent; the confirm and send-all
 * callbacks read viewModel.state when they fire, so they use the values current at the tap.
 */
@Composable
fun StakingScreen(navigator: StakingFormNavigator) {
    val viewModel = hiltViewModel<StakingFormViewModel>()
    // collectAsState turns the state flow into Compose State and recomposes this screen on each
    // emission; the same State object is handed to the sheets below, so their lists follow later
    // updates.
    val state = viewModel.stateFlow.collectAsState()
    val sheetController = LocalSheetController.current

    // The navigator is bound to the view model through ScreenEffect rather than directly in
    // composition.
    ScreenEffect { viewModel.bind(navigator) }
    // Each one-off event the view model emits is handed to the navigator.
    CollectEvents(viewModel.events) { event -> navigator.handleEvent(event) }

    // Each sheet opener builds a fresh content object with the shared controller, State and view
    // model; send-all copies the wallet balance into the amount, or an empty string when the
    // balance is null, passing null as the second argument exactly as manual typing does.
    StakingContent(
        onBack = { navigator.navigateBack() },
        onInfo = { sheetController.show { UnstakingInfoContent.Content() } },
        onConfirm = {
            val formState = viewModel.state
            // A request can only be built once a wallet is chosen
            if (formState.value.wallet.address != null) {
                // A missing validator or period is sent as empty strings, 0 days and 0.0 APR. APR
                // is held as text; text that is not a number is sent as 0.0.
                val request = StakingConfirmRequestDomainModel(
                    userWalletUuid = formState.value.wallet.address ?: "",
                    amount = formState.value.lockAmount.value,
                    witnessAddress = formState.value.selectedValidator?.address ?: "",
                    periodDays = formState.value.selectedPeriod?.days ?: 0,
                    periodUuid = formState.value.selectedPeriod?.uuid ?: "",
                    apr = formState.value.selectedPeriod?.apr?.toDoubleOrNull() ?: 0.0
                )
                // For every emitted value the two onEach steps run in order: it is first stored
                // with onConfirmRequestLoaded, then openConfirmation is called with the same
                // value.
                val confirmFlow = viewModel.stakingInteractor
                    .createConfirmRequest(request, viewModel.confirmSource)
                    .onEach { viewModel.onConfirmRequestLoaded(it) }
                    .onEach { viewModel.openConfirmation(it) }
                // onEach is lazy, so the request is only made once launchCollect collects the
                // flow; the view model's exceptionHandler is passed along for failures.
                viewModel.launchCollect(confirmFlow, viewModel.exceptionHandler)
            }
        },
        state = state.value,
        onLockAmountChange = { viewModel.updateLockAmountValue(it, null) },
        onSelectWallet = { viewModel.openWalletSelection() },
        onSelectValidator = {
            sheetController.show { WalletListContent(sheetController, state, viewModel).Content() }
        },
        onSelectPeriod = {
            sheetController.show { PeriodListContent(sheetController, state, viewModel).Content() }
        },
        onSendAll = {
            val balance = viewModel.state.value.wallet.balance
            viewModel.updateLockAmountValue(balance ?: "", null)
        }
    )
}

/**
 * Stateless layout of the form: draws the given state and reports actions through callbacks,
 * keeping only toolbar state, scroll state and the remembered suffix transformation of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StakingContent(
    onBack: () -> Unit,
    onInfo: () -> Unit,
    onConfirm: () -> Unit,
    state: StakeFormState,
    onLockAmountChange: (String) -> Unit,
    onSelectWallet: () -> Unit,
    onSelectValidator: () -> Unit,
    onSelectPeriod: () -> Unit,
    onSendAll: () -> Unit
) {
    val topAppBarState = rememberTopAppBarState()
    // exitUntilCollapsed lets the toolbar shrink as content scrolls up; this works only because
    // the outer Column attaches the behavior's nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    // A field is active only when it equals the form's single fieldState; e.g. with fieldState
    // PERIOD only the period card gets enabled = true and the accent color, and every other card
    // is disabled and drawn in the disabled color.
    val isEnabled = { field: StakeFormState.FieldState ->
        state.fieldState == field
    }
    // Declared @Composable because it reads LocalAppColors, so it can only be called from
    // composable code such as the card bodies below.
    val selectColor: @Composable (StakeFormState.FieldState) -> Color = { field ->
        if (isEnabled(field)) LocalAppColors.current.accent
        else LocalAppColors.current.disabled
    }
    val secondaryColor = LocalAppColors.current.textSecondary
    // Recreated only when the wallet currency changes; a null currency gives an empty suffix
    // string, and secondaryColor is captured without being a key.
    val visualTransformation = remember(state.wallet.currency) {
        SuffixVisualTransformation(state.wallet.currency ?: "", secondaryColor)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        // The info icon takes the tint chosen by Toolbar and opens the info sheet through onInfo;
        // the close icon calls onBack.
        Toolbar(
            size = ButtonSize.MEDIUM,
            containerColor = LocalAppColors.current.background,
            scrolledContainerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            actions = { _, tint ->
                TintedIcon(
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .appClickable(onClick = onInfo),
                    icon = R.drawable.ic_info,
                    tint = tint
                )
            },
            title = UiText.resource(R.string.components_control_main_staking),
            scrollBehavior = scrollBehavior,
            appBarState = topAppBarState,
            titleColor = LocalAppColors.current.accent
        )
        VerticalSpacer(DefaultPadding)

        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = DefaultPadding)
                .padding(bottom = rememberBottomPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shows the balance, or the zero_amount text while it is null, and the currency as the
            // row title, or the select-wallet caption while no currency is set.
            BorderedCard(
                modifier = Modifier.cardShadow(0.03f),
                title = UiText.resource(R.string.components_staking_wallet),
                color = selectColor(StakeFormState.FieldState.SELECT_WALLET),
                enabled = isEnabled(StakeFormState.FieldState.SELECT_WALLET),
                value = state.wallet.balance ?: stringResource(R.string.zero_amount),
                onClick = onSelectWallet,
                content = {
                    val walletTitle = state.wallet.currency
                        ?: stringResource(R.string.ui_caption_select_wallet)
                    SelectedItemRow(
                        modifier = Modifier
                            .padding(horizontal = DefaultPadding)
                            .padding(bottom = DefaultPadding),
                        icon = state.wallet.icon,
                        title = walletTitle,
                        color = selectColor(StakeFormState.FieldState.SELECT_WALLET)
                    )
                }
            )

            // With one or no validators the card gets an empty click lambda instead of
            // onSelectValidator and hides its arrow, so tapping it does nothing.
            BorderedCard(
                modifier = Modifier.cardShadow(0.03f),
                title = UiText.resource(R.string.components_staking_validator),
                color = selectColor(StakeFormState.FieldState.VALIDATOR),
                enabled = isEnabled(StakeFormState.FieldState.VALIDATOR),
                // Choosing only makes sense when there is more than one validator
                onClick = (if (state.validators.size > 1) onSelectValidator else null) ?: {},
                content = {
                    val validatorName = state.selectedValidator?.name
                        ?: stringResource(R.string.ui_caption_select_validator)
                    val validatorColor = selectColor(StakeFormState.FieldState.VALIDATOR)
                    SelectedItemRow(
                        modifier = Modifier
                            .padding(horizontal = DefaultPadding)
                            .padding(bottom = DefaultPadding),
                        icon = state.selectedValidator?.iconUrl,
                        title = validatorName,
                        color = validatorColor,
                        showArrow = state.validators.size > 1
                    )
                }
            )

            val selectedPeriod = state.selectedPeriod
            val periodApr = selectedPeriod?.apr ?: ""
            // The percent sign is added only for a non-empty APR; e.g. apr "12.5" shows "12.5 %"
            // on the card, while no selected period leaves a single space.
            val percentSign = if (!selectedPeriod?.apr.isNullOrEmpty()) "%" else null
            BorderedCard(
                modifier = Modifier.cardShadow(0.03f),
                title = UiText.resource(R.string.components_staking_period),
                color = selectColor(StakeFormState.FieldState.PERIOD),
                enabled = isEnabled(StakeFormState.FieldState.PERIOD),
                subtitle = null,
                value = "$periodApr ${percentSign ?: ""}",
                onClick = onSelectPeriod,
                content = {
                    val daysText = state.selectedPeriod?.days?.let {
                        // Days are turned into text for the staking_days format, e.g. 30 passes
                        // "30"; with no selected period the select-period caption is shown
                        // instead.
                        stringResource(R.string.staking_days, it.toString())
                    }
                    val periodTitle = daysText ?: stringResource(R.string.ui_caption_select_period)
                    CardTextValue(
                        modifier = Modifier
                            .padding(horizontal = DefaultPadding)
                            .padding(bottom = DefaultPadding),
                        text = UiText.Str(periodTitle),
                        color = selectColor(StakeFormState.FieldState.PERIOD)
                    )
                }
            )

            // Typed text goes to onLockAmountChange, the error comes from lockAmount.error and the
            // limit text is passed as subtitle; the send-all link is clickable only while the
            // amount field is active.
            val lockAmountColor = selectColor(StakeFormState.FieldState.LOCK_AMOUNT)
            val lockAmount = state.lockAmount
            StakingInfoSheet(
                modifier = Modifier.cardShadow(0.03f),
                value = lockAmount.value,
                wallet = state.wallet,
                onValueChange = onLockAmountChange,
                label = R.string.components_staking_lock_amount,
                visualTransformation = visualTransformation,
                color = lockAmountColor,
                error = lockAmount.error,
                subtitle = state.lockAmountLimitText,
                content = {
                    Text(
                        text = stringResource(R.string.ui_buttons_send_all),
                        modifier = Modifier.clickable(
                            enabled = isEnabled(StakeFormState.FieldState.LOCK_AMOUNT),
                            onClick = onSendAll
                        ),
                        color = selectColor(StakeFormState.FieldState.LOCK_AMOUNT),
                        style = LocalAppTypography.current.numberStyle
                    )
                },
                enabled = isEnabled(StakeFormState.FieldState.LOCK_AMOUNT)
            )

            // Shown only after a non-blank amount is typed; " %" is always appended to the APR,
            // e.g. "12.5" gives "12.5 %", and null dates become empty strings.
            if (lockAmount.value.isNotBlank()) {
                StakeSummaryRow(
                    value = (selectedPeriod?.apr ?: "") + " %",
                    stakeDate = state.stakeDate.orEmpty(),
                    stakeLaunch = state.stakeLaunch.orEmpty(),
                    stakeComplete = state.stakeComplete.orEmpty()
                )
            }

            VerticalSpacer(24.dp)

            // Enabled only while the amount field is active, error-free and non-blank; onConfirm
            // then also requires a wallet address before building any request.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.components_cookie_confirm),
                enabled = state.fieldState == StakeFormState.FieldState.LOCK_AMOUNT &&
                    lockAmount.error == null &&
                    lockAmount.value.isNotBlank(),
                onClick = onConfirm
            )
        }
    }
}
