/*
 * Builds the merchant detail screen in Compose. MerchantDetailRoute gets its view model from Hilt
 * and collects its state and payments flows. It sends the screen config once, hands view-model
 * effects to the navigation object, and passes the state, a trimmed payment list and callbacks to
 * the stateless MerchantDetailContent. Each tap becomes a CommissionEvent for the view model,
 * except back and support, which call navigation directly. The payment details dialog appears
 * while the state flag is set, and closing it is sent back as an event.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

/**
 * Draws every payment as a 68dp row inside a plain Column, not a lazy list, so all rows compose at
 * once. That is workable only because MerchantDetailRoute caps the list at 15 before it reaches
 * here.
 */
@Composable
fun PaymentList(
    modifier: Modifier,
    list: List<WalletPaymentUiModel>,
    onClick: (WalletPaymentUiModel) -> Unit
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        list.forEach { payment ->
            key(payment) {
                // The row's card comes only from payment.model, but the click hands back the whole
                // WalletPaymentUiModel.
                ListItemRow(
                    card = TransactionItemFactory.createInvoiceItem(payment.model),
                    modifier = Modifier
                        .height(68.dp)
                        .padding(horizontal = SmallSpacing),
                    onClick = { onClick(payment) }
                )
            }
        }

    }
}

/**
 * Has three outcomes, and isLoading decides first: while loading, placeholders show even if the
 * list already has items. Otherwise a non-empty list shows the rows and an empty list shows the
 * no-invoices message.
 */
@Composable
fun LastPaymentsSection(
    modifier: Modifier = Modifier,
    list: List<WalletPaymentUiModel>,
    isLoading: Boolean,
    onShowAll: () -> Unit,
    onClick: (WalletPaymentUiModel) -> Unit
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        SectionHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 28.dp)
                .padding(horizontal = SmallSpacing),
            title = UiText.resource(R.string.last_payments),
            // The "show all" action is offered only when there is something to show
            onActionClick = if (!isLoading && list.isNotEmpty()) onShowAll else null
        )

        if (isLoading) {
            // The vertical padding matches PaymentList's, so the section keeps its spacing when
            // the placeholders are swapped for rows.
            LoadingPlaceholders(modifier = Modifier.padding(vertical = 14.dp))
        } else {
            if (list.isNotEmpty()) PaymentList(
                list = list,
                modifier = Modifier.padding(vertical = 14.dp),
                onClick = onClick
            )
            else {
                // The larger top padding moves the empty-state message well below the header,
                // because no rows fill that space.
                NoActiveInvoices(modifier = Modifier.padding(top = 80.dp))
            }
        }
    }
}


/**
 * Empty-state block with a primary message and a centred secondary hint, separated by 8dp.
 */
@Composable
fun NoActiveInvoices(modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.no_active_invoices),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodyMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            stringResource(R.string.you_can_generate_an_invoice_by_tapping),
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.bodySmall
        )
    }
}


/**
 * Draws five skeleton blocks of four lines each, without icons. CornerSize(8) with an Int argument
 * is a percentage of the shape size, not 8dp.
 */
@Composable
fun LoadingPlaceholders(modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        repeat(5) {
            ProgressBars(
                showIcon = false,
                iconSpacing = 0.dp,
                shape = RoundedCornerShape(CornerSize(8)),
                lines = 4
            )
        }
    }
}

/**
 * Entry point for the screen. It owns the view model and the navigation wiring and keeps
 * MerchantDetailContent free of both.
 */
@Composable
fun MerchantDetailRoute(
    navigation: MerchantNavigation
) {
    val viewModel: MerchantDetailViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()
    val payments by viewModel.payments.collectAsState()

    // Keyed on Unit, so the config event is sent once when the route enters composition, not on
    // each recomposition. navigation.config must be a Screen.MerchantDetails, or the cast throws.
    LaunchedEffect(Unit) {
        viewModel.handleEvents(CommissionEvent.SetConfig(navigation.config as Screen.MerchantDetails))
    }

    // One-off effects from the view model go straight to navigation, so navigation happens outside
    // the state flow.
    CollectEvents(viewModel.effectFlow) { event -> navigation.handleEvent(event) }

    // Only the latest 15 payments are shown on this screen
    val list = payments.items.take(15)

    // Every click callback is wrapped as an event, apart from back and support, which go straight
    // to navigation.
    MerchantDetailContent(
        state = state,
        payments = list,
        onBack = navigation::navigateBack,
        onCreatePaymentLink = { viewModel.handleEvents(CommissionEvent.PaymentByLinkClicked) },
        onServicesClick = { viewModel.handleEvents(CommissionEvent.TurnoverClicked) },
        onAutoWithdrawalClick = { viewModel.handleEvents(CommissionEvent.CommissionsClicked) },
        onSettings = { viewModel.handleEvents(CommissionEvent.SettingsClicked) },
        onShowAllPayments = { viewModel.handleEvents(CommissionEvent.PaymentHistoryClicked) },
        onSupport = navigation::navigateToSupport,
        onPaymentClick = { payment -> viewModel.handleEvents(CommissionEvent.PaymentClicked(payment)) }
    )

    // Shown only while the view model's flag is set. If shownPayment is null the dialog still
    // opens, with a null uuid.
    if (state.isPaymentDetailsShown) {
        PaymentDetailsDialog(
            paymentUuid = state.shownPayment?.model?.uuid,
            onNavigateToWebView = navigation::openWebView,
            onNavigateToWebhookLogs = navigation::openWebhookLogs,
            onDialogAction = navigation::handleEffect,
            onClose = { viewModel.handleEvents(CommissionEvent.PaymentDetailsDismissed) }
        )
    }
}

/**
 * Stateless layout: it reads only the given state and list and reports taps through callbacks, so
 * it can be shown without a view model.
 */
@Composable
internal fun MerchantDetailContent(
    state: PaymentsScreenState,
    payments: List<WalletPaymentUiModel>,
    onBack: () -> Unit,
    onCreatePaymentLink: () -> Unit,
    onServicesClick: () -> Unit,
    onAutoWithdrawalClick: () -> Unit,
    onSettings: () -> Unit,
    onShowAllPayments: () -> Unit,
    onSupport: () -> Unit,
    onPaymentClick: (WalletPaymentUiModel) -> Unit
) {
    val uriHandler = LocalUriHandler.current
    // Support link attached to the notice text. It is rebuilt on each recomposition of this
    // function.
    val supportLink = LinkSpan(
        TextSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline)),
        "tg://resolve?domain=example_support_bot"
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            actionIcon = R.drawable.ic_settings,
            onActionClick = onSettings
        )

        // Only this inner column scrolls, so the toolbar above it stays fixed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(LocalAppColors.current.backgroundSecondary)
        ) {
            CardColumn(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp),
                hasBorder = false,
                color = LocalAppColors.current.surface,
                contentPadding = PaddingValues(SmallSpacing, 20.dp, SmallSpacing, 24.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // While state.isLoading is true, each header line is shimmered at its own
                    // fixed size (20, 42 and 16dp high), so the loading layout roughly keeps the
                    // loaded layout's shape.
                    Row(
                        modifier = Modifier.shimmer(
                            isVisible = state.isLoading,
                            height = 20.dp,
                            width = 115.dp
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = state.name,
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.bodyMedium
                        )
                        DrawableIcon(
                            modifier = Modifier
                                .size(22.dp)
                                .padding(start = 4.dp),
                            iconRes = state.status.iconRes(),
                            tint = state.status.statusColor()
                        )
                    }

                    Text(
                        text = state.incomeForTodayAmount,
                        modifier = Modifier.shimmer(
                            isVisible = state.isLoading,
                            height = 42.dp,
                            width = 195.dp
                        ),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.titleLarge
                    )

                    Text(
                        text = stringResource(R.string.ui_badge_income_for_today),
                        modifier = Modifier.shimmer(
                            isVisible = state.isLoading,
                            height = 16.dp,
                            width = 143.dp
                        ),
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.bodySmall
                    )
                }

                // Status notice, shown only once the merchant data is loaded
                if (!state.isLoading) {
                    // A null notice text means no banner for that status. Links are added only
                    // when the status also has link text, mapping that resolved string to
                    // supportLink.
                    state.status.noticeText()?.let { noticeText ->
                        NoticeBanner(
                            icon = NoticeIcon.INFO(state.status.iconRes()),
                            color = state.status.statusColor(),
                            text = UiText.resource(noticeText),
                            links = state.status.noticeLinkText()?.let { mapOf(stringResource(it) to supportLink) },
                            iconSize = 20.dp,
                            onLinkClick = { url ->
                                when (state.status) {
                                    // For ACTIVE the link opens settings instead of the URL. For
                                    // any other status the URL is opened, and if openUri throws,
                                    // the support callback is used instead.
                                    ProjectStatus.ACTIVE -> onSettings()
                                    else -> runCatching { uriHandler.openUri(url) }.onFailure { onSupport() }
                                }
                            }
                        )
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(SmallSpacing)
                ) {
                    // Both action cards take equal width through weight(1f) and stay disabled
                    // until the merchant data has loaded.
                    ActionCard(
                        modifier = Modifier.weight(1f),
                        title = ServicesListContent(state),
                        content = { CoinIconsContent(state) },
                        onClick = onServicesClick,
                        enabled = !state.isLoading
                    )

                    ActionCard(
                        modifier = Modifier.weight(1f),
                        title = { AutoWithdrawalComposable(state) },
                        content = { CoinIconsContent(state) },
                        onClick = onAutoWithdrawalClick,
                        enabled = !state.isLoading
                    )
                }

                // Enabled only when both checks pass. A loaded ACTIVE merchant with a null uuid,
                // or a merchant with a uuid but another status, gets a disabled button.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = UiText.resource(R.string.create_merchant_payment_by_link),
                    enabled = state.uuid != null && state.status == ProjectStatus.ACTIVE,
                    onClick = onCreatePaymentLink
                )
            }

            // Uses isPaymentsLoading, separate from isLoading, so the header can be fully shown
            // while the payment list still shows placeholders.
            LastPaymentsSection(
                list = payments,
                isLoading = state.isPaymentsLoading,
                onShowAll = onShowAllPayments,
                onClick = onPaymentClick
            )
            // Bottom spacing so the last row does not sit against the end of the scroll area.
            Spacer(modifier = Modifier.height(SmallSpacing))
        }
    }
}
