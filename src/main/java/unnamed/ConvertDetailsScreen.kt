/*
 * Renders the details of one currency conversion and lets an active limit order be cancelled.
 * ConvertDetailsRoute gets the view model through Hilt and collects its state. It turns the
 * nullable model into display strings and enums, then passes them to the stateless
 * ConvertDetailsContent with back and delete callbacks. On entry it writes navigator.config into
 * the view model's state, and any effect the view model emits sends the user back.
 * ConvertDetailsContent draws a fixed toolbar above a scrolling column that holds a summary card,
 * a list of ConvertDetailsRow entries and, when allowed, a cancel button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

@Composable
fun ConvertDetailsRoute(navigator: ConvertDetailsNavigator) {
    // Resolved from the current ViewModelStoreOwner, so recompositions get the same instance
    // rather than a new one.
    val viewModel = hiltViewModel<ConvertDetailsViewModel>()
    // Every value derived below comes from this snapshot, so each stays null until a model is
    // present.
    val state by viewModel.stateFlow.collectAsState()

    // The emitted effect's value is ignored; any effect at all triggers back navigation.
    CollectEvents(viewModel.effectFlow) { navigator.navigateBack() }

    val to = state.model?.toCurrency
    val from = state.model?.fromCurrency
    // For fromAmount 100 and fromCurrency USD the title reads "100 USD"; the subtitle is built the
    // same way from the target amount and currency.
    val title = state.model?.let { "${it.fromAmount} ${it.fromCurrency}" }
    val subtitle = state.model?.let { "${it.toAmount} ${it.toCurrency}" }
    val labelRes = state.model?.orderType
        ?.let { ConvertOrderType.fromValue(it) }
        ?.titleRes
    // stringResource is a composable lookup, so it runs only when the order type resolved to a
    // title resource; otherwise the method row shows empty text.
    val label = if (labelRes == null) null else stringResource(labelRes)
    // Both timestamps are formatted with the same day.month.year hours:minutes pattern.
    val date = state.model?.createdAt?.formatDateTime("dd.MM.yyyy HH:mm")
    val rate = state.model?.rate
    val settlementDate = state.model?.settlementDate?.formatDateTime("dd.MM.yyyy HH:mm")
    val isLoading = state.isLoading
    // Raw status and order type values are parsed into enums that drive the status chip and the
    // condition for the cancel button.
    val status = state.model?.status?.let { ConvertStatus.fromValue(it) }
    val orderType = state.model?.orderType?.let { ConvertOrderType.fromValue(it) }

    ConvertDetailsContent(
        title = title,
        subtitle = subtitle,
        label = label,
        date = date,
        rate = rate,
        isLoading = isLoading,
        settlementDate = settlementDate,
        status = status,
        orderType = orderType,
        to = to,
        from = from,
        onBack = navigator::navigateBack,
        onDelete = viewModel::deleteConvert,
    )

    // Runs once when the route enters composition, so the first frame renders with no model. A
    // null config clears the model.
    LaunchedEffect(Unit) {
        val config = navigator.config
        // update performs an atomic read-modify-write, and copy replaces only model, so other
        // fields such as isLoading keep their values.
        viewModel.state.update {
            it.copy(model = config)
        }
    }
}

@Composable
fun ConvertDetailsContent(
    title: String?,
    subtitle: String?,
    label: String?,
    date: String?,
    rate: String?,
    isLoading: Boolean,
    settlementDate: String?,
    status: ConvertStatus?,
    orderType: ConvertOrderType?,
    to: String?,
    from: String?,
    onBack: () -> Unit,
    onDelete: () -> Unit,
) {
    // The toolbar sits outside the scrolling column, so it stays in place while the details
    // scroll.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
    ) {
        Toolbar(
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.components_wallet_get_details),
            titleColor = LocalAppColors.current.textPrimary,
        )
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.horizontalPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Summary card: currency pair, direction and status
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(16.dp),
                        ambientColor = Color.Black.copy(alpha = 0.05f),
                        spotColor = Color.Black.copy(alpha = 0.05f),
                    )
                    .background(LocalAppColors.current.surface, RoundedCornerShape(16.dp))
                    .padding(Dimens.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(Dimens.horizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Offsets move drawing without changing measured size, so the row still lays out
                // two 24dp icons; the second is drawn 12dp left to overlap the first, and the
                // whole row is drawn 12dp right.
                Row(modifier = Modifier.offset(x = 12.dp)) {
                    CoinIcon("https://storage.payments.example/currencies/${from}.svg", Modifier.size(24.dp))
                    CoinIcon("https://storage.payments.example/currencies/${to}.svg", Modifier.size(24.dp).offset(x = (-12).dp))
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A missing currency falls back to empty text rather than a placeholder.
                    Text(
                        text = from ?: "",
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body,
                    )
                    TintedIcon(
                        modifier = Modifier.size(24.dp),
                        icon = R.drawable.ic_right_arrow,
                        tint = LocalAppColors.current.textPrimary,
                    )
                    Text(
                        text = to ?: "",
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body,
                    )
                }
                // The chip appears only when the model carried a status that resolved to an enum
                // value.
                if (status != null) {
                    // Used as an expression without else, this when must cover every ConvertStatus
                    // value. Active and completed share the check icon, cancelled gets the minus
                    // icon, and expired, partially completed and failed share the alert icon.
                    val icon = when (status) {
                        ConvertStatus.ACTIVE,
                        ConvertStatus.COMPLETED -> R.drawable.ic_check_circle
                        ConvertStatus.CANCELLED -> R.drawable.ic_minus_circle
                        ConvertStatus.EXPIRED,
                        ConvertStatus.PARTIALLY_COMPLETED,
                        ConvertStatus.FAILED -> R.drawable.ic_error_alert
                    }
                    // Text and colours come from the status enum itself, so each status defines
                    // its own chip appearance.
                    StatusChip(
                        icon = icon,
                        text = stringResource(status.label),
                        color = status.color,
                        backgroundColor = status.backgroundColor,
                    )
                }
            }
            // Clipping rounds the corners of the stacked list items' surface backgrounds so they
            // read as one 16dp card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp)),
            ) {
                // Shows the order type's title, or empty text when no title resource was found.
                ConvertDetailsRow(
                    label = stringResource(R.string.components_invoice_item_method),
                    value = label,
                )
                ConvertDetailsRow(
                    label = stringResource(R.string.tickets_date),
                    value = date,
                )
                ConvertDetailsRow(
                    label = stringResource(R.string.components_invoice_item_from),
                    value = title,
                )
                ConvertDetailsRow(
                    label = stringResource(R.string.components_manual_convert_to),
                    value = subtitle,
                )
                // Shown only when a rate exists; for from USD, rate 0.92 and to EUR the value
                // reads "1 USD = 0.92 EUR".
                rate?.let {
                    ConvertDetailsRow(
                        label = stringResource(R.string.rate),
                        value = "1 $from = $rate $to",
                    )
                }
                // The settlement row is omitted entirely when the model has no settlement date.
                settlementDate?.let {
                    ConvertDetailsRow(
                        label = stringResource(R.string.components_manual_convert_settlement_date),
                        value = it,
                    )
                }
            }
            // Cancelling is offered only for an active limit order. The button receives isLoading
            // and calls onDelete, which the route wires to deleteConvert.
            if (orderType == ConvertOrderType.LIMIT && status == ConvertStatus.ACTIVE) {
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = UiText.resource(R.string.cancel),
                    isLoading = isLoading,
                    style = ButtonStyle.Outlined,
                    onClick = onDelete,
                )
            }
        }
    }
}

@Composable
fun ConvertDetailsRow(label: String, value: String?) {
    // The label is drawn as the overline above the value headline. The explicit Text colours take
    // precedence over the headline and overline colours given to ListItemDefaults, so only the
    // container colour visibly applies.
    ListItem(
        headlineContent = {
            Text(
                text = value ?: "",
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
        },
        overlineContent = {
            Text(
                text = label,
                color = LocalAppColors.current.textSecondary,
                style = LocalAppTypography.current.caption,
            )
        },
        colors = ListItemDefaults.colors(
            containerColor = LocalAppColors.current.surface,
            headlineColor = LocalAppColors.current.textSecondary,
            overlineColor = LocalAppColors.current.surface,
        ),
    )
}
