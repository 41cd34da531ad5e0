/*
 * Shows one payment's details in a full-screen dialog and wires a Hilt view model to a stateless
 * screen. PaymentDetailsDialog collects three state flows from the view model and routes one-shot
 * effects from effectFlow to the navigation and dialog callbacks. It passes plain values and
 * view-model method references to PaymentDetailsContent, which draws the toolbar, header, optional
 * banner, action buttons, field list and cancel countdown. Loading starts once, when the dialog
 * enters composition with a non-null uuid, and lifecycle events are forwarded to the view model
 * for as long as the dialog stays composed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Entry point of the dialog: it owns the view model and turns its effects into caller-supplied
 * navigation, while every user action goes back into the view model.
 */
@Composable
fun PaymentDetailsDialog(
    paymentUuid: String?,
    onNavigateToWebView: (Screen.WebView) -> Unit,
    onNavigateToWebhookLogs: (Screen.WebhookLogs) -> Unit,
    onDialogAction: (DialogAction) -> Unit,
    onClose: () -> Unit,
) {
    // The view model comes from the nearest ViewModelStoreOwner, so it survives recompositions and
    // keeps its state while that owner lives.
    val viewModel: PaymentDetailsViewModel = hiltViewModel()

    // Each collectAsState recomposes this function on every emission, so the content always
    // receives the latest snapshot of all three values.
    val uiState by viewModel.uiState.collectAsState()
    val isCancelable by viewModel.isCancelable.collectAsState()
    val cancelTime by viewModel.cancelTime.collectAsState()
    val popupController = LocalPopupController.current

    // Each listed effect type maps to exactly one outward callback, so navigation and confirmation
    // dialogs are decided by the caller, not here.
    CollectEvents(viewModel.effectFlow) { event ->
        when (event) {
            is WebHookLogs -> onNavigateToWebhookLogs(event.config)
            is WebViewRoute -> onNavigateToWebView(event.config)
            is ShowConfirmationDialog2 -> onDialogAction(event.config)
        }
    }

    FullScreenDialog(onDismissRequest = onClose) {
        PaymentDetailsContent(
            cancelTime = cancelTime,
            isCancelable = isCancelable,
            state = uiState,
            onBack = onClose,
            onRefund = viewModel::onRefundPaymentClick,
            onMarkPaid = viewModel::markInvoiceAsPaid,
            onWebhookLogs = viewModel::handleWebhooksNavigation,
            onResendWebhook = viewModel::resendWebhookLogs,
            onCancelPayments = viewModel::cancelPayment,
            onMore = { popupController.showMoreActions(viewModel, uiState) },
            onNavigate = viewModel::handleNavigateToWebView,
        )
    }

    // The refund dialog sits beside the full-screen dialog, not inside it, and is driven only by
    // isRefundPaymentShown; a null isRefundable is treated as false.
    RefundPaymentDialogEffect(
        isShown = uiState.isRefundPaymentShown,
        payment = uiState.payment,
        isRefundable = uiState.payment.model.isRefundable ?: false,
        onDismiss = viewModel::onRefundPaymentDismissed,
        onConfirm = viewModel::onRefundPaymentConfirmed,
        onDialogAction = onDialogAction,
    )

    // The Unit key makes this run once per entry into composition, so a later change of
    // paymentUuid does not send a second Init, and a null uuid sends none.
    LaunchedEffect(Unit) {
        paymentUuid?.let { id ->
            viewModel.handleIntent(PaymentDetailsIntent.Init(id))
        }
    }

    LifecycleEffect(null) { _, event ->
        viewModel.onLifecycleEvent(event)
    }
}

/**
 * Stateless apart from its scroll and top-bar state: everything shown comes from the parameters,
 * and every click leaves through a lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentDetailsContent(
    cancelTime: Long,
    isCancelable: Boolean,
    state: PaymentState,
    onBack: () -> Unit,
    onRefund: () -> Unit,
    onMarkPaid: () -> Unit,
    onWebhookLogs: () -> Unit,
    onResendWebhook: () -> Unit,
    onCancelPayments: () -> Unit,
    onMore: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    val scrollState = rememberScrollState()
    // The pinned behaviour is connected through nestedScroll on the outer column, so scrolling in
    // the inner column reaches the top-bar state.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    Column(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        Toolbar(
            title = UiText.resource(R.string.components_wallet_get_details),
            containerColor = LocalAppColors.current.toolbarBackground,
            titleColor = LocalAppColors.current.textPrimary,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
        )

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The loader is drawn in addition to the content column, not instead of it, and the
            // column is declared after it in the same Box.
            if (state.isLoading) {
                FullScreenLoader()
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                VerticalSpacer(16.dp)

                // The header is rebuilt from the payment model on each recomposition.
                val header = toPaymentHeader(state.payment.model)
                val headerTitle = header.title?.asString()
                val icon = header.icon
                PaymentHeader(
                    modifier = Modifier.padding(horizontal = HorizontalPadding),
                    // The header title is shown on a single line
                    title = headerTitle?.let { UiText.Str(it.replace("\n", "")) },
                    subtitle = textOf(header.subtitle),
                    description = textOf(header.description),
                    iconRes = icon?.iconRes ?: R.drawable.ic_market_convert,
                    iconTint = icon?.tint?.invoke() ?: LocalAppColors.current.textPrimary,
                    amountColor = header.amountColor(),
                )

                // The banner block appears only when the header icon carries a banner.
                val banner = icon?.banner
                if (banner != null) {
                    VerticalSpacer(16.dp)
                    // Only the first link entry is used: its value becomes the map key and its key
                    // the localized link text, and a click passes the string from InfoBanner to
                    // onNavigate.
                    val link = icon?.links?.entries?.firstOrNull()
                    val links = link?.let { mapOf(it.value to LinkSpan(TextSpanStyle(), localizedString(it.key))) }
                    InfoBanner(
                        modifier = Modifier
                            .pressScale(0.05f)
                            .padding(horizontal = HorizontalPadding),
                        message = banner.text,
                        icon = banner.icon,
                        links = links.orEmpty(),
                        onLinkClick = { onNavigate(it) },
                    )
                }

                // Every button has weight 1f, so the row width is shared equally; with three
                // actions, each gets a third of the width left after two 13 dp gaps.
                if (state.summaryItems.isNotEmpty()) {
                    VerticalSpacer(16.dp)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HorizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(13.dp),
                    ) {
                        state.summaryItems.fastForEach { action ->
                            key(action.ordinal) {
                                ActionButton(
                                    modifier = Modifier.weight(1f),
                                    icon = action.drawableId,
                                    onClick = when (action) {
                                        InvoiceAction.REFUND -> onRefund
                                        InvoiceAction.INVOICE_HAS_BEEN_PAID -> onMarkPaid
                                        InvoiceAction.WEBHOOK_LOGS -> onWebhookLogs
                                        InvoiceAction.RESEND_WEBHOOK -> onResendWebhook
                                        InvoiceAction.CANCEL_PAYMENTS -> onCancelPayments
                                        InvoiceAction.MORE -> onMore
                                    },
                                    title = action.title,
                                )
                            }
                        }
                    }
                }

                // The section heading and list appear only when there is at least one field.
                if (state.fields.isNotEmpty()) {
                    VerticalSpacer(28.dp)
                    Text(
                        text = localizedString(R.string.payment_details_title),
                        modifier = Modifier.padding(horizontal = HorizontalPadding),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.titleMedium,
                    )
                    VerticalSpacer(14.dp)
                    PaymentFieldsList(
                        modifier = Modifier.padding(horizontal = HorizontalPadding),
                        fields = state.fields,
                    )
                }

                // The 28 dp gap is always added, even when both optional sections above are
                // hidden.
                VerticalSpacer(28.dp)

                // A 1 dp divider followed by the cancel button is shown only while the view model
                // reports the payment as cancelable.
                if (isCancelable) {
                    Box(
                        modifier = Modifier
                            .background(LocalAppColors.current.divider)
                            .height(1.dp)
                            .fillMaxWidth()
                    )
                    Box(
                        modifier = Modifier
                            .padding(horizontal = HorizontalPadding, vertical = 12.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                    ) {
                        AppButton(
                            text = UiText.resource(R.string.transaction_button_cancel_in)
                                .append(UiText.Str(" "))
                                .append(UiText.Str(formatTimer(cancelTime.toDuration(DurationUnit.MILLISECONDS)))),
                            onClick = {},
                        )
                    }
                }
            }
        }
    }
}
