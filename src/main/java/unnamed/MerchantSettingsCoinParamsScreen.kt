/*
 * Shows the coin parameters screen, where a merchant chooses a discount, an additional commission
 * or no value, and enters a percentage. The route reads the navigation argument once. It seeds the
 * view model's state from that argument and selects the matching type, then passes the state and
 * callbacks to the stateless content. Text edits go through a digit filter before they reach the
 * view model, and any event from the view model navigates back.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

@Composable
internal fun MerchantSettingsCoinParamsRoute(config: CoinParamsScreenConfig) {
    val viewModel = hiltViewModel<MerchantSettingsCoinParamsViewModel>()
    val state by viewModel.stateFlow.collectAsState()

    // Every event the view model emits closes the screen, and the event's content is ignored.
    CollectEvents(viewModel.events) { config.navigateBack() }

    // The effect is keyed on Unit, so the prefill runs once when the route enters composition and
    // later recompositions do not overwrite what the user typed.
    LaunchedEffect(Unit) {
        // A null argument skips the prefill entirely.
        val navArg = config.config
        navArg?.let {
            // A leading "-" marks an additional commission, any other value is a discount
            val discount = it.discount
            // The sign splits the argument into two values: "-5" gives a local discountValue of
            // "5" and a commissionValue of "0", while "7" gives a commissionValue of "7" and a
            // discountValue of "0". A null discount leaves both at "0".
            viewModel.mutableStateFlow.update { current ->
                val commissionValue =
                    if (discount != null && !discount.contains("-")) {
                        discount
                    } else {
                        "0"
                    }
                val discountValue =
                    if (discount != null && discount.contains("-")) {
                        discount.replace("-", "")
                    } else {
                        "0"
                    }

                // The locals are stored crosswise, so the stripped negative amount lands in
                // state.commissionValue and the positive amount lands in state.discountValue,
                // which matches the field that each selected type shows below.
                current.copy(commissionValue = discountValue, discountValue = commissionValue, uuid = navArg.uuid, maxCommission = navArg.maxCommission, isSetForAll = navArg.isSetForAll, network = navArg.network, maxDiscount = navArg.maxDiscount, currency = navArg.currency)
            }

            when {
                // This case is checked first because "0" has no "-" and would otherwise select
                // DISCOUNT. A null discount matches no branch and keeps the state's current type.
                discount == "0" -> {
                    viewModel.selectType(CommissionDiscountType.NO_VALUE)
                }
                discount != null && discount.contains("-") -> {
                    viewModel.selectType(CommissionDiscountType.ADDITIONAL_COMMISSION)
                }
                discount != null && !discount.contains("-") -> {
                    viewModel.selectType(CommissionDiscountType.DISCOUNT)
                }
            }
        }
    }

    CoinParamsContent(
        state = state,
        onBack = { config.navigateBack() },
        onCommissionChange = { text ->
            if (android.text.TextUtils.isDigitsOnly(text) && text.length <= 2) {
                viewModel.onCommissionChange(text)
            }
        },
        onDiscountChange = { text ->
            if (android.text.TextUtils.isDigitsOnly(text) && text.length <= 2) {
                viewModel.onDiscountChange(text)
            }
        },
        onTypeSelect = { type -> viewModel.selectType(type) },
        onApply = { viewModel.applyDiscount() },
    )
}

@Composable
fun CoinParamsContent(
    state: CommissionState,
    onBack: () -> Unit,
    onCommissionChange: (String) -> Unit,
    onDiscountChange: (String) -> Unit,
    onApply: () -> Unit,
    onTypeSelect: (CommissionDiscountType) -> Unit
) {
    // The outer column scrolls as a whole, toolbar included, with 24dp between the toolbar and the
    // form.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ){
        Toolbar(
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.coin_parameters),
            titleColor = LocalAppColors.current.textPrimary
        )

        Column(
            modifier = Modifier
                .padding(horizontal = HorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Shown when the parameters are applied to all networks of the coin
            if (state.isSetForAll) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalAppColors.current.surface, RoundedCornerShape(16.dp))
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    TintedIcon(
                        icon = R.drawable.ic_info,
                        tint = LocalAppColors.current.textPrimary
                    )
                    Text(
                        text = stringResource(R.string.set_discount_or_commission_message),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.caption
                    )
                }
            }

            Column(
                modifier = Modifier
                    .background(LocalAppColors.current.surface, RoundedCornerShape(16.dp))
                    .padding(HorizontalPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // There is one radio row per enum entry, in declaration order. A tap only reports
                // the type, and the selection moves once the new state comes back through
                // state.selectedType.
                CommissionDiscountType.entries.fastForEach { type ->
                    RadioItem(
                        text = stringResource(type.title),
                        selected = type == state.selectedType,
                        iconSize = 24.dp,
                        contentPadding = 0.dp,
                        onClick = { onTypeSelect(type) }
                    )
                }
            }

            // Only the two types that carry a value get a text field, and each is bound to its own
            // state field. NO_VALUE shows nothing between the selector and the button.
            when (state.selectedType) {
                CommissionDiscountType.DISCOUNT -> {
                    // Both branches share the limit check and validation message from the state.
                    // Because remember is positional, each branch keeps its own interaction
                    // source.
                    AppTextField(
                        value = state.discountValue,
                        onValueChange = onDiscountChange,
                        label = UiText.resource(state.selectedType.label),
                        placeholder = UiText.Str("0%"),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        isError = state.isOverLimit(),
                        message = state.validationMessage(),
                        interactionSource = remember { MutableInteractionSource() }
                    )
                }
                CommissionDiscountType.ADDITIONAL_COMMISSION -> {
                    AppTextField(
                        value = state.commissionValue,
                        onValueChange = onCommissionChange,
                        label = UiText.resource(state.selectedType.label),
                        placeholder = UiText.Str("0%"),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        isError = state.isOverLimit(),
                        message = state.validationMessage(),
                        interactionSource = remember { MutableInteractionSource() }
                    )
                }
                CommissionDiscountType.NO_VALUE -> {}
            }

            // The button is disabled while the value is over the limit or a request is loading,
            // which blocks repeated taps on applyDiscount during loading.
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.apply),
                enabled = !state.isOverLimit() && !state.isLoading,
                isLoading = state.isLoading,
                onClick = onApply
            )
        }
    }
}
