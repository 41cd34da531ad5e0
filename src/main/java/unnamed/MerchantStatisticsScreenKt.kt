/*
 * Shows a merchant's turnover statistics: a ring chart with totals, then a list of amounts per
 * payment type, with an error banner on top. MerchantStatisticsRoute links the Hilt view model to
 * the navigator. It sends one start event carrying the navigation config, turns NavigateBack
 * effects into navigation and passes retry clicks back as events. MerchantStatisticsContent and
 * its two sections only read the collected state. isLoading switches the fading placeholders on,
 * items feeds both the chart segments and the detail rows, and hasError shows the banner.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import com.belvirel.corenavigation.Screen.PaymentByLinkQrCode.PaymentType
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

@Composable
fun MerchantStatisticsRoute(navigator: MerchantStatisticsNavigator) {

    // hiltViewModel gives back the instance that belongs to the current ViewModelStoreOwner, so
    // recomposition reuses the same view model and does not create a new one.
    val viewModel = hiltViewModel<MerchantStatisticsViewModel>()

    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes everything that reads state below.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // LaunchedEffect with the key Unit runs once each time the route enters composition. If the
    // composition is rebuilt, for example after a configuration change, the surviving view model
    // gets ScreenStarted again.
    LaunchedEffect(Unit) {
        // This is an unchecked cast, so a config of any other Screen type throws
        // ClassCastException when the effect starts.
        val navNext = navigator.config as Screen.MerchantStatistics
        viewModel.onAction(StatisticsEvent.ScreenStarted(navNext))
    }

    // One-shot effects come from a separate flow, not from state, so navigation is not replayed
    // when state is collected again.
    CollectEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            StatisticsEffect.NavigateBack -> navigator.navigateBack()
        }
    }

    // The toolbar's close action calls the navigator directly and skips the view model, while
    // NavigateBack effects reach the same navigateBack call.
    MerchantStatisticsContent(
        state = state,
        onBack = navigator::navigateBack,
        onRetry = { viewModel.onAction(StatisticsEvent.Retry) },
    )
}

@Composable
fun MerchantStatisticsContent(
    state: MerchantStatisticsState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // A Box is used so that the error banner can sit over the bottom-end corner of the column and
    // not push its content down.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(themeColors().background)
        ) {

            Toolbar(
                containerColor = themeColors().background,
                scrolledContainerColor = themeColors().background,
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = onBack,
                title = UiText.resource(R.string.ui_submenu_merchant_statistics),
            )
            TurnoverSection(state = state)
            Spacer(modifier = Modifier.height(28.dp))
            MerchantDetailsSection(state = state)
        }
        // The banner is hidden during loading, so a retry that sets isLoading removes it until the
        // new result comes in. A null footerText falls back to the generic error text.
        if (state.hasError && !state.isLoading)
            ErrorBanner(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(ScreenPadding),
                message = state.footerText?.let { UiText.Str(it) } ?: UiText.somethingWentWrong,
                onRetry = onRetry,
            )
    }
}

@Composable
internal fun MerchantDetailsSection(state: MerchantStatisticsState) {
    // Covers the content with a placeholder while the statistics are loading
    val placeholderModifier = Modifier.placeholder(
        visible = state.isLoading,
        cornerRadius = 8,
        color = themeColors().background,
        fadeSpec = { tween() },
    )
    Column {
        Text(
            text = stringResource(R.string.merchant_details_more_detailed),
            modifier = Modifier
                .padding(horizontal = ScreenPadding)
                .then(placeholderModifier),
            color = themeColors().textPrimary,
            style = LocalAppTypography.current.title,
        )
        Spacer(modifier = Modifier.height(14.dp))

        // An empty items list shows three 56 dp shimmer rows whether or not isLoading is set, so a
        // finished but empty result looks the same as loading.
        if (state.items.isNotEmpty()) state.items.forEach { item ->
            val title = when (item.type) {
                PaymentType.INVOICE -> UiText.resource(R.string.ui_selectors_invoice)
                PaymentType.RECURRING -> UiText.resource(R.string.ui_selectors_recurring_payment)
                PaymentType.STATIC_WALLET -> UiText.resource(R.string.ui_selectors_static_wallet)
            }
            val icon = when (item.type) {
                // INVOICE and STATIC_WALLET share one icon and are told apart only by their title
                // and the tint from item.color.
                PaymentType.INVOICE, PaymentType.STATIC_WALLET -> R.drawable.ic_invoice
                PaymentType.RECURRING -> R.drawable.ic_recurring_payments
            }
            LabeledIconContent(
                modifier = Modifier.padding(horizontal = ScreenPadding),
                title = title,
                titleStyle = LocalAppTypography.current.body,
                onClick = remember { {} },
                subtitle = item.name.value,
                subtitleStyle = LocalAppTypography.current.title,
                subtitleColor = themeColors().textPrimary,
                iconResId = icon,
                iconTint = item.color,
                trailingIconResId = null,
                trailing = {
                    Text(
                        text = item.amount,
                        color = themeColors().textSecondary,
                        style = LocalAppTypography.current.body,
                    )
                },
            )
        }
        else repeat(3) { ShimmerBox(modifier = Modifier.padding(horizontal = ScreenPadding), contentModifier = Modifier.height(56.dp)) }
    }

}

@Composable
internal fun TurnoverSection(state: MerchantStatisticsState) {
    val placeholderModifier = Modifier.placeholder(
        visible = state.isLoading,
        cornerRadius = 8,
        color = themeColors().background,
        fadeSpec = { tween() },
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Each item becomes one spec made from its color and percentage, in list order. The last
        // argument is true when there are no items. The chart is drawn first so that the centred
        // column text sits on top of it.
        TurnoverChart(state.items.map { TurnoverSpecs(it.color, it.percentage) }, 256.dp, 25.dp, state.items.isEmpty())
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.merchant_details_total_turnover),
                modifier = placeholderModifier,
                color = themeColors().textPrimary,
                style = LocalAppTypography.current.title,
            )
            // A null subtitle becomes an empty string. The fixed 180 by 30 dp size keeps the
            // layout the same height while the placeholder covers it and when the amount changes
            // length.
            AutoSizeText(
                text = state.subtitle.orEmpty(),
                modifier = placeholderModifier
                    .width(180.dp)
                    .height(30.dp),
                color = themeColors().textPrimary,
                style = LocalAppTypography.current.headline.copy(textAlign = TextAlign.Center),
            )
            Text(
                text = buildString {
                    append(stringResource(R.string.components_statistics_conversion))
                    append(" · ")
                    append(state.conversion)
                },
                modifier = placeholderModifier,
                color = themeColors().textSecondary,
                style = LocalAppTypography.current.body,
            )
        }
    }
}
