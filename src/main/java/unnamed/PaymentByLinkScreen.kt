/*
 * Builds the create-payment-by-link form screen with Jetpack Compose. PaymentByLinkScreen gets a
 * Hilt view model and collects its form state and effect flow, then hands the state to
 * PaymentByLinkContent. PaymentByLinkContent holds no form state of its own: it draws a collapsing
 * top app bar and a scrolling column with one widget for each visible field. Every user action is
 * wrapped in a PaymentFormEvent and sent through onEvent to the view model's handleIntent, and the
 * new state comes back down as uiState. The submit button's enabled flag is recomputed from the
 * current field values on each recomposition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun PaymentByLinkScreen(navigator: PaymentByLinkNavigator) {
    // Taken from the current ViewModelStoreOwner, so recomposition reuses the same instance
    // instead of creating a new one.
    val viewModel: PaymentByLinkViewModel = hiltViewModel()
    // Each new uiState value recomposes the content below.
    val uiState by viewModel.uiState.collectAsState()

    ScreenEffect { viewModel.attachNavigator(navigator) }
    // Effects emitted on the view model's effectFlow are handed to the navigator to handle.
    CollectEvents(viewModel.effectFlow) { effect -> navigator.handleEffect(effect) }

    // The content receives only plain state and callbacks, so it can be composed without a view
    // model.
    PaymentByLinkContent(
        state = uiState,
        onEvent = viewModel::handleIntent,
        onNavigateBack = navigator::navigateBack
    )
}

/**
 * The opt-in is needed because MediumTopAppBar and its scroll behaviour are experimental Material
 * 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentByLinkContent(
    state: FormState,
    onEvent: (PaymentFormEvent) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // The inner column's verticalScroll and the app bar's canScroll check share this state, so
    // both read the same scroll position.
    val scrollState = rememberScrollState()
    // The bar reacts to scroll events only while the content can scroll backward, that is, while
    // it is scrolled away from its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        canScroll = { scrollState.canScrollBackward }
    )
    // nestedScroll passes scroll deltas from the inner scrolling column to the app bar behaviour,
    // so the bar can collapse and expand.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        MediumTopAppBar(
            title = { PaymentByLinkTitle() },
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    BackArrowIcon()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = LocalAppColors.current.background,
                navigationIconContentColor = LocalAppColors.current.textPrimary,
                titleContentColor = LocalAppColors.current.textPrimary,
                scrolledContainerColor = LocalAppColors.current.background,
            ),
            scrollBehavior = scrollBehavior,
        )

        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(Dimens.medium),
        ) {
            Spacer(Modifier.height(8.dp))

            // Render each field based on its visibility and type
            state.fields.filter { it.isVisible }.forEach { field ->
                key(field::class) {
                    // The key(field::class) wrapper ties each widget's composition to its field
                    // class, so remembered state follows the field when others are shown or
                    // hidden. Each branch maps the widget's callbacks onto the matching
                    // PaymentFormEvent, passing along the widget's value where it has one.
                    when (field) {
                        is PaymentField.AmountToPay -> amountToPayContent(
                            field,
                            { onEvent(PaymentFormEvent.AmountToPayChanged(it)) },
                            { onEvent(PaymentFormEvent.AmountToPayCurrencySelectClicked) },
                            { onEvent(PaymentFormEvent.AmountToPayCheckChanged(it)) },
                            { onEvent(PaymentFormEvent.AmountToPayDiscountPeriodChanged(it)) },
                            { onEvent(PaymentFormEvent.DiscountAmountChanged(it)) },
                        )
                        is PaymentField.ExpirationTimeOfThePayment -> ExpirationTimeText(
                            field,
                            { onEvent(PaymentFormEvent.ExpirationTimeChanged(it)) },
                        )
                        is PaymentField.PaymentPeriod -> showPaymentPeriod(
                            field,
                            { onEvent(PaymentFormEvent.PeriodChanged(it)) },
                        )
                        is PaymentField.OrderId -> OrderIdField(
                            field,
                            { onEvent(PaymentFormEvent.OrderIdChanged(it)) },
                        )
                        is PaymentField.Network -> NetworkSelectorField(
                            field,
                            { onEvent(PaymentFormEvent.NetworkSelected(it)) },
                        )
                        is PaymentField.PaymentCurrency -> CurrencyField(
                            field,
                            { onEvent(PaymentFormEvent.PaymentCurrencySelectClicked) },
                        )
                        is PaymentField.Type -> PaymentTypeField(
                            field,
                            { onEvent(PaymentFormEvent.PaymentTypeSelected(it)) },
                        )
                        is PaymentField.NameOfPayment -> NameField.NameField(
                            field,
                            { onEvent(PaymentFormEvent.NameOfPaymentChanged(it)) },
                        )
                        is PaymentField.AdditionalData -> DescriptionField(
                            field,
                            { onEvent(PaymentFormEvent.AdditionalDataClicked) },
                            { onEvent(PaymentFormEvent.DescriptionChanged(it)) },
                            { onEvent(PaymentFormEvent.WebhookChanged(it)) },
                        )
                    }
                }
            }

            // Submit is enabled only when every required value is filled in and nothing is loading
            val values = state.fieldValues()
            // The required field names come from the selected payment method.
            val paymentMethod = state.paymentMethod
            // Every listed name must be a key in values, and values must hold at least that many
            // entries. Example: fields [AMOUNT, NETWORK] with values {AMOUNT="5"} fails because
            // NETWORK is missing.
            val allRequiredFilled =
                paymentMethod.fields.map { values.keys.contains(it) }.all { it } &&
                    values.size >= paymentMethod.fields.size
            val amount = values[FieldName.AMOUNT]
            // A missing amount passes and a present but empty one fails. Only the length is
            // checked, so " " passes, unlike the blank check used for the discount amount.
            val amountFilled = amount == null || amount.length > 0
            // Once the discount days have a value, the discount amount must not be blank: days "7"
            // with amount " " disables submit.
            val discountFilled = values[FieldName.DISCOUNT_DAYS] == null ||
                !values[FieldName.DISCOUNT_AMOUNT].isNullOrBlank()
            // A network is required only for static wallets. Other payment methods skip this
            // check.
            val networkSelected = paymentMethod !is PaymentMethod.StaticWallet ||
                values[FieldName.NETWORK] != null
            // isLoading also disables the button, which blocks another CreatePaymentClicked while
            // loading.
            val isSubmitEnabled =
                allRequiredFilled && amountFilled && discountFilled && networkSelected && !state.isLoading

            // Submit button
            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = Dimens.medium)
                    .fillMaxWidth(),
                text = UiText.resource(R.string.components_merchant_invoice_create_payment),
                enabled = isSubmitEnabled,
                isLoading = state.isLoading,
                onClick = { onEvent(PaymentFormEvent.CreatePaymentClicked) },
            )

            Spacer(Modifier.height(Dimens.medium))
        }
    }
}
