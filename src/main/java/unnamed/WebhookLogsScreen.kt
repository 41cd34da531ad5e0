/*
 * Shows a webhook's delivery log. The route obtains a Hilt view model, starts loading when a
 * config is present, and renders the collected UI state in a scrolling column under a toolbar.
 * Each entry is a title over a value, both shimmering while the state is loading, with a shared
 * no-data text when a value is null. The response code is coloured as success only when it equals
 * 200.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.onEach
import androidx.compose.material3.rememberTopAppBarState

/**
 * Stacks title, a 4dp gap, then value, and gives both Texts the same 50dp-wide shimmer while
 * isLoading is true. Because it is a ColumnScope extension, it can be called only inside a Column.
 */
@Composable
fun ColumnScope.labeledField(
    title: String,
    titleStyle: TextStyle = LocalAppTypography.current.textSmall,
    titleColor: Color = LocalAppColors.current.textPrimary,
    value: String,
    valueStyle: TextStyle = LocalAppTypography.current.textRegular,
    valueColor: Color = LocalAppColors.current.textPrimary,
    isLoading: Boolean,
) {
    Text(
        text = title,
        modifier = Modifier.shimmer(isVisible = isLoading, width = 50.dp),
        color = titleColor,
        style = titleStyle,
    )
    VerticalSpacer(4.dp)
    Text(
        text = value,
        modifier = Modifier.shimmer(isVisible = isLoading, width = 50.dp),
        color = valueColor,
        style = valueStyle,
    )
}

@Suppress("MagicNumber", "ModifierScaffold")
@Composable
fun WebhookLogsRoute(navigation: WebhookLogsNavigation) {
    val viewModel: WebhookLogsViewModel = hiltViewModel()
    val uiState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so loading starts once when the route enters composition and not on each
    // recomposition. With a null config nothing is fetched.
    LaunchedEffect(Unit) {
        val config = navigation.config
        if (config != null) {
            // Every emission is passed to showLoading, then showLogs, then showError, so each
            // handler is given every value in that order.
            val logs = viewModel.repository
                .execute(config.uuid, viewModel.scope)
                .onEach { viewModel.showLoading(it) }
                .onEach { viewModel.showLogs(it) }
                .onEach { viewModel.showError(it) }
            // The with block makes the view model the receiver in scope for the collectFlow call.
            with(viewModel) { logs.collectFlow() }
        }
    }
    // The trailing lambda is onClose, wired to navigating back.
    webhookLogsContent(state = uiState) {
        navigation.navigateBack()
    }
}

@Composable
fun webhookLogsContent(
    state: WebhookLogsUiState,
    onClose: () -> Unit
) {
    // The remembered app bar state is shared by the scroll behaviour and the Toolbar, so the
    // toolbar reacts to scrolling of the content below it.
    val toolbarState = rememberTopAppBarState()
    val scrollBehavior = toolbarScrollBehavior(toolbarState)

    // nestedScroll on the outer column forwards scroll events from the inner scrolling column to
    // the toolbar's scroll behaviour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.backgroundPrimary, RectangleShape)
            .nestedScroll(scrollBehavior.nestedScrollConnection, null)
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.backgroundPrimary,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onClose,
            title = UiText.resource(R.string.components_merchant_invoice_webhook_logs),
            appBarState = toolbarState,
            titleColor = LocalAppColors.current.textPrimary,
        )
        // Only this inner column scrolls, while the Toolbar stays above it.
        Column(
            modifier = Modifier
                .padding(horizontal = ScreenHorizontalPadding)
                .verticalScroll(rememberScrollState())
        ) {
            VerticalSpacer(32.dp)
            labeledField(
                title = stringResource(R.string.components_transaction_item_sent_to),
                value = state.url
                    ?: stringResource(R.string.components_merchant_invoice_webhook_logs_no_data_available),
                isLoading = state.isLoading,
            )
            VerticalSpacer(32.dp)
            val sendingDateTitle = stringResource(R.string.components_merchant_invoice_webhook_sending_date)
            // Formats as a two-digit day, full month name and 24-hour time in the current locale,
            // for example 05 March, 14:30. A null date leaves sent null, so the no-data text
            // shows.
            val sent = state.sendingDate?.let {
                it.formatDate("dd LLLL, HH:mm", LocalLocaleSettings.current.locale)
            }
            labeledField(
                title = sendingDateTitle,
                value = sent
                    ?: stringResource(R.string.components_merchant_invoice_webhook_logs_no_data_available),
                isLoading = state.isLoading,
            )
            VerticalSpacer(32.dp)
            // Read once into a local so the text and its colour use the same value. For example,
            // 200 shows in the success colour, while 404 or null shows in the error colour.
            val responseCode = state.responseCode
            labeledField(
                title = stringResource(R.string.components_merchant_invoice_webhook_server_response),
                value = responseCode?.toString()
                    ?: stringResource(R.string.components_merchant_invoice_webhook_logs_no_data_available),
                valueColor = if (responseCode == 200) {
                    LocalAppColors.current.success
                } else {
                    LocalAppColors.current.error
                },
                isLoading = state.isLoading,
            )
            VerticalSpacer(32.dp)
            labeledField(
                title = stringResource(R.string.components_merchant_invoice_webhook_webhook_main),
                value = state.webhookBody
                    ?: stringResource(R.string.components_merchant_invoice_webhook_logs_no_data_available),
                isLoading = state.isLoading,
            )
            // The gap after the last field reuses the screen's horizontal padding size.
            VerticalSpacer(ScreenHorizontalPadding)
        }
    }
}
