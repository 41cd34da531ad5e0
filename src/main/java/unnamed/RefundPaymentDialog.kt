/*
 * Renders the refund flow as a Compose bottom sheet that collects a destination address, an
 * optional amount and memo, a commission switch and a refund type. RefundPaymentDialog is the only
 * stateful entry point: it gets RefundPaymentViewModel through Hilt, collects its state, and
 * passes values and view-model callbacks down to the stateless RefundPaymentForm. One-shot effects
 * from the view model are turned into caller actions: opening a confirmation dialog, or reporting
 * a REFUND status and opening a success dialog. A second sheet with RefundTypeList appears on top
 * while the state flag for it is set. On first composition, the incoming details and memo flag are
 * written into the view model's stateFlow, and the form reads them from state.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.update
import com.belvirel.bundle.R
import unnamed.InputFieldComposables.InputField

/**
 * Lists every RefundType in declaration order, one full-width clickable row each, and fills the
 * row that equals selectedType with the theme's selected background.
 */
@Composable
fun RefundTypeList(selectedType: RefundType, onTypeSelected: (RefundType) -> Unit) {
    val focusManager = LocalFocusManager.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = Dimens.SmallSpacing),
                text = stringResource(R.string.select_type),
                color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                style = ThemeHost.contextLocal.current.titleMedium,
            )
        }

        RefundType.entries.forEach { type ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = if (selectedType == type) {
                            ThemeHost.systemBarsStyleLocal.current.selectedBackground
                        } else {
                            Color.Transparent
                        },
                        shape = RectangleShape,
                    )
                    .clickable {
                        // Focus is cleared first so that no text field in the sheet behind keeps
                        // focus once the choice is reported.
                        focusManager.clearFocus()
                        onTypeSelected(type)
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = Dimens.SmallSpacing),
                    text = stringResource(type.labelRes),
                    color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                    style = ThemeHost.contextLocal.current.bodyLarge,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefundPaymentDialog(
    visible: Boolean,
    details: RefundDetails?,
    isMemoAvailable: Boolean,
    onDismiss: () -> Unit,
    onStatusChange: (InvoiceStatus, Boolean) -> Unit,
    onAction: (DialogAction) -> Unit,
) {
    // Returning before anything else means that no view model lookup, effect collection or
    // LaunchedEffect happens while hidden. When visible goes from false to true again, the
    // LaunchedEffect below re-enters composition and runs again.
    if (!visible) return

    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so values typed
    // earlier can still be in state when the sheet is shown again under the same owner.
    val viewModel: RefundPaymentViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current

    // The confirmation effect is forwarded with onDismiss as its onClose, so whoever shows that
    // dialog can also close this sheet.
    viewModel.effectFlow.collectEffect { effect ->
        when (effect) {
            is RefundPaymentEffect.ShowConfirmationDialog -> {
                onAction(
                    DialogAction.ShowConfirmationDialog(
                        isNetworkConfirmation = effect.isNetworkConfirmation,
                        refundModel = effect.refundModel,
                        fromWithdrawalId = effect.fromWithdrawalId,
                        onClose = onDismiss,
                    ),
                )
            }
            is RefundPaymentEffect.ShowSuccessDialog -> {
                // The status is reported as REFUND with true before the success dialog is
                // requested, so the caller sees the new status first.
                onStatusChange(InvoiceStatus.REFUND, true)
                onAction(DialogAction.ShowSuccessDialog(isPayoutSuccess = effect.isPayoutSuccess))
            }
        }
    }

    // Dismissing the sheet only calls onDismiss; it disappears only when the caller passes visible
    // as false, because this composable just reads that flag.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        RefundPaymentForm(
            state = state,
            address = state.address,
            onAddressChange = viewModel::onAddressChange,
            amount = state.amount,
            onAmountChange = viewModel::onAmountChange,
            onTypeClick = {
                focusManager.clearFocus()
                viewModel.refundTypeSelectorVisibility(true)
            },
            memo = state.memo,
            onMemoChange = viewModel::onMemoChange,
            onCommissionSwitch = viewModel::onBusinessCommissionSwitch,
            onBack = onDismiss,
            onRefund = viewModel::createRefundCheckCodeRequest,
        )
    }

    // the type field opens the list of refund types; choosing one closes it
    if (state.isRefundTypeSelectorShown) {
        // This sheet is stacked over the form sheet. Dismissing it without a choice hides it
        // through refundTypeSelectorVisibility(false), and the form sheet stays open.
        ModalBottomSheet(onDismissRequest = { viewModel.refundTypeSelectorVisibility(false) }) {
            RefundTypeList(selectedType = state.selectedRefundType, onTypeSelected = viewModel::onRefundTypeSelected)
        }
    }

    // effects
    LaunchedEffect(Unit) {
        // When details is null, nothing is written. Because the key is Unit, later changes to
        // details or isMemoAvailable while the sheet stays visible are not copied into the view
        // model.
        details?.let {
            viewModel.stateFlow.update { state ->
                state.copy(
                    isMemoAvailable = isMemoAvailable,
                    payment = details,
                )
            }
        }
    }
}

/**
 * Stateless form: every value comes from state or the explicit parameters, and every edit is sent
 * back through a callback, so the view model alone owns the data.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefundPaymentForm(
    state: WithdrawalState,
    address: String,
    onAddressChange: (String) -> Unit,
    amount: String,
    onAmountChange: (String) -> Unit,
    onTypeClick: () -> Unit,
    memo: String,
    onMemoChange: (String) -> Unit,
    onCommissionSwitch: () -> Unit,
    onBack: () -> Unit,
    onRefund: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxHeight(),
    ) {
        Toolbar(
            title = UiText.resource(R.string.ui_buttons_refund),
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            containerColor = Color.Transparent,
            centered = true,
            iconSize = 24.dp,
        )

        VerticalSpacer(32.dp)
        RefundTypeField(
            modifier = Modifier.padding(horizontal = Dimens.SmallSpacing),
            refundType = state.selectedRefundType,
            onClick = onTypeClick,
        )

        VerticalSpacer(32.dp)

        // Only OTHER shows a range placeholder. It formats the payment amount with its own count
        // of decimals, clamped to between 2 and 8. For example, "12.5" has 1 decimal, which is
        // raised to 2, giving "0.00 - 12.50". "0.123456789" has 9 decimals, cut to 8, giving "0.00
        // - 0.12345679". A string that does not parse as a double is shown unchanged. With no
        // payment amount, or for any other type, the placeholder is "0.00000000".
        val amountPlaceholder = when (state.selectedRefundType) {
            RefundType.OTHER ->
                state.payment?.model?.paymentAmount?.let { paymentAmount ->
                    val paymentAmountDouble = paymentAmount.toDoubleOrNull()
                    val formattedAmount = if (paymentAmountDouble != null) {
                        val decimalPlaces =
                            paymentAmount.split('.').let { parts ->
                                if (parts.size > 1) parts[1].length else 0
                            }
                        val adjustedDecimalPlaces = maxOf(2, minOf(8, decimalPlaces))
                        "%.${adjustedDecimalPlaces}f".format(paymentAmountDouble)
                    } else {
                        paymentAmount
                    }
                    UiText.Str("0.00 - $formattedAmount")
                } ?: UiText.Str("0.00000000")
            else -> UiText.Str("0.00000000")
        }

        // Only the OTHER type lets the user type an amount; for every other type the field is
        // disabled and drawn in disabled colours.
        LabeledTextField(
            label = UiText.resource(R.string.components_merchant_refund_amount),
            supportingText = null,
            placeholder = amountPlaceholder,
            value = amount,
            onValueChange = onAmountChange,
            enabled = state.selectedRefundType == RefundType.OTHER,
        )

        VerticalSpacer(32.dp)

        // Missing payment or model data gives empty strings, so the second line of the supporting
        // text can read just ", ". The newline puts currency and network below the resource text.
        val currency = state.payment?.model?.currency ?: ""
        val network = state.payment?.model?.network ?: ""
        val supportingText = UiText.resource(R.string.components_invoice_item_invoice_currency_and_network)
            .combineWith(UiText.Str("\n$currency, $network"))

        LabeledTextField(
            label = UiText.resource(R.string.ui_input_address),
            supportingText = supportingText,
            placeholder = UiText.resource(R.string.add_address_enter_address),
            value = address,
            onValueChange = onAddressChange,
        )

        VerticalSpacer(20.dp)

        // isMemoAvailable reaches state only through the LaunchedEffect in RefundPaymentDialog, so
        // the memo field and its spacer stay hidden until details have been written.
        if (state.isMemoAvailable) {
            LabeledTextField(
                label = UiText.resource(R.string.payment_refund_memo_optional),
                supportingText = null,
                placeholder = UiText.resource(R.string.payment_refund_enter_memo),
                value = memo,
                onValueChange = onMemoChange,
            )
            VerticalSpacer(26.dp)
        }

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.SmallSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.payment_refund_commission_from_business_balance),
                color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                style = ThemeHost.contextLocal.current.bodySmall,
            )

            Spacer(modifier = Modifier.weight(1f))

            // The new checked value is dropped and onCommissionSwitch takes no argument. The
            // switch shows only state.hasCommissionFromBusiness, so it moves only when the
            // callback leads to a new state.
            Switch(
                modifier = Modifier.size(20.dp),
                checked = state.hasCommissionFromBusiness,
                onCheckedChange = { onCommissionSwitch() },
            )
        }

        VerticalSpacer(26.dp)

        // The refund button stays disabled until state.hasAddress is true. The amount, memo and
        // type do not affect whether it is enabled.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.SmallSpacing),
            onClick = onRefund,
            enabled = state.hasAddress,
            content = { Text(text = UiText.resource(R.string.ui_buttons_refund).compose()) },
        )
    }
}

/**
 * Stacks a label, an input field and optional supporting text. When enabled is false, both the
 * label and the supporting text switch to the textDisabled colour, and the field itself is
 * disabled.
 */
@Composable
fun LabeledTextField(
    label: UiText,
    supportingText: UiText? = null,
    placeholder: UiText,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.SmallSpacing),
    ) {
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = label.compose(),
            color = if (enabled) {
                ThemeHost.systemBarsStyleLocal.current.textPrimary
            } else {
                ThemeHost.systemBarsStyleLocal.current.textDisabled
            },
            style = ThemeHost.contextLocal.current.labelMedium,
        )

        // Both indicator colours are set to the same inputBorder colour, so the field border keeps
        // its colour when focus changes. The 1.dp thicknesses below likewise keep its width the
        // same.
        val fieldColors = inputFieldColors().copy(
            focusedIndicatorColor = ThemeHost.systemBarsStyleLocal.current.inputBorder,
            unfocusedIndicatorColor = ThemeHost.systemBarsStyleLocal.current.inputBorder,
        )

        InputField(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = onValueChange,
            label = placeholder,
            enabled = enabled,
            colors = fieldColors,
            focusedBorderThickness = 1.dp,
            unfocusedBorderThickness = 1.dp,
        )

        if (supportingText != null) {
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = supportingText.compose(),
                color = if (enabled) {
                    ThemeHost.systemBarsStyleLocal.current.textSecondary
                } else {
                    ThemeHost.systemBarsStyleLocal.current.textDisabled
                },
                style = ThemeHost.contextLocal.current.labelSmall,
            )
        }
    }
}

@Composable
fun RefundTypeField(
    modifier: Modifier,
    refundType: RefundType?,
    onClick: () -> Unit,
) {
    // A null refundType falls back to the generic select_type text, so the field still shows a
    // prompt before any type is chosen.
    val labelText = UiText.resource(
        refundType?.labelRes ?: R.string.select_type,
    ).compose()

    Column(modifier = modifier) {
        Text(
            modifier = Modifier.padding(bottom = 4.dp),
            text = UiText.resource(R.string.wallets_field_refund_type).compose(),
            color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
            style = ThemeHost.contextLocal.current.labelMedium,
        )

        // clip comes before clickable, so the press ripple stays inside the rounded corners.
        // padding comes after clickable, so the padded area is part of the touch target as well.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .border(
                    border = BorderStroke(1.dp, ThemeHost.systemBarsStyleLocal.current.border),
                    shape = RoundedCornerShape(10.dp),
                )
                .clickable(onClick = onClick)
                .padding(horizontal = Dimens.SmallSpacing, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = labelText,
                color = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                style = ThemeHost.contextLocal.current.bodyLarge,
            )
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                tint = ThemeHost.systemBarsStyleLocal.current.textPrimary,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
