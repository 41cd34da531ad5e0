/*
 * Renders the payment settings screen as a scrolling column of cards built from one
 * PaymentSettingsState, and routes every card click through the view model before any navigation
 * happens. SettingsRoute gets the view model, loads it once on entry and collects its state. It
 * turns each card click into a PaymentSettingsAction and maps the Screen effects the view model
 * emits back to the matching navigation callback. While the state is loading, one shared
 * placeholder modifier covers the cards and the two top cards ignore clicks. The result of
 * isAvailable() greys out and disables the cards that depend on it.
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.corenavigation.Screen

@Composable
fun PaymentSettingsSections(
    state: PaymentSettingsState,
    onAccuracyClick: () -> Unit,
    onConfirmDomainClick: () -> Unit,
    onApiIntegrationClick: () -> Unit,
    onCreateApiIntegrationClick: () -> Unit,
    onSourceOfRateClick: () -> Unit,
    onAutoConvertClick: () -> Unit,
    onCoinSettingsClick: () -> Unit,
) {
    val merchant = state.info
    val isLoading = state.isLoading
    // The percent arrives as a string: "12.5" becomes 12.5f, while null or unparsable text such as
    // "abc" falls back to 0f.
    val accuracyPercent = merchant?.accuracyPaymentPercent?.toFloatOrNull() ?: 0f
    // One flag drives RateBadge's showStub, the isEnabled and enabled inputs of the other cards,
    // and their disabled text colour.
    val isAutoConvertEnabled = state.isAvailable()
    val courseSourceIcon = merchant?.courseSourceIcon
    val courseSourceName = merchant?.courseSourceName?.let { UiText.Str(it) }
    // The comparison with true treats a null isEnabled as disabled, and a null currency list gives
    // 0.
    val activeCurrencies = state.currencies?.count { it.isEnabled == true } ?: 0
    // Only enabled currencies count, and a null discount is taken as 0, so it lands in neither
    // group; for enabled discounts 2, -1 and null this gives 1 here, 1 in the next count and 3
    // active.
    val highFeeCurrencies = state.currencies?.count { it.isEnabled == true && (it.discountPercent ?: 0) > 0 } ?: 0
    val lowFeeCurrencies  = state.currencies?.count { it.isEnabled == true && (it.discountPercent ?: 0) < 0 } ?: 0
    // The error flag only reaches RetryLine.
    val isCurrenciesError = state.isError

    // Shown over the cards while the data is loading
    val placeholderModifier = Modifier.placeholder(
        color = LocalAppColors.current.skeleton,
        visible = isLoading,
        cornerRadius = 8,
        fadeSpec = { spring() },
    )

    // The background and padding sit outside the scroll modifier, so they stay fixed while only
    // the content scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .padding(horizontal = Dimens.HorizontalPadding)
            .padding(top = 24.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MerchantApiSection(
            state,
            onApiIntegrationClick,
            onCreateApiIntegrationClick,
            onConfirmDomainClick
        )
        // The 146.dp row height equals the height both cards pass to SettingsCard, and each card
        // takes weight 1f, so they split the width equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(146.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            RateBadge(
                modifier     = placeholderModifier,
                isLoading    = isLoading,
                percent      = accuracyPercent,
                showStub     = isAutoConvertEnabled,
                onClick      = onAccuracyClick
            )
            MerchantInfoRow(
                isLoading    = isLoading,
                modifier     = placeholderModifier,
                icon         = courseSourceIcon,
                text         = courseSourceName,
                isEnabled    = isAutoConvertEnabled,
                onClick      = onSourceOfRateClick
            )
        }

        // Receives the counts worked out above; highFeeCurrencies goes to the discountPercent
        // parameter and lowFeeCurrencies to commission.
        CoinSettingsCard(
            modifier = placeholderModifier,
            coinsCount = activeCurrencies,
            discountPercent = highFeeCurrencies,
            commission = lowFeeCurrencies,
            enabled = isAutoConvertEnabled,
            onClick = onCoinSettingsClick,
        )

        // The retry click is wired to onAutoConvertClick, which SettingsRoute turns into
        // AutoConvertClicked.
        RetryLine(
            modifier     = placeholderModifier,
            isError      = isCurrenciesError,
            onRetryClick = onAutoConvertClick,
            isEnabled    = isAutoConvertEnabled,
            isLoading    = isLoading
        )
        BottomSpacer(Modifier)
    }
}

/**
 * Entry point that connects MerchantSettingsViewModel to PaymentSettingsSections and receives
 * navigation targets as typed Screen values.
 */
@Composable
fun SettingsRoute(
    title: String?,
    onAccuracyClick: (Screen.PaymentAccuracy) -> Unit,
    onConfirmDomainClick: (Screen.MerchantConfirmDomain) -> Unit,
    onApiIntegrationClick: (Screen.SettingsMerchantApiIntegration) -> Unit,
    onCreateApiIntegrationClick: (Screen.MerchantCreateApiIntegration) -> Unit,
    onSourceOfRateClick: (Screen.SourceOfRate) -> Unit,
    onAutoConvertClick: (Screen.SettingsMerchantAutoConvert) -> Unit,
    onCoinSettingsClick: (Screen.CoinSettings) -> Unit,
) {
    val viewModel = hiltViewModel<MerchantSettingsViewModel>()
    // Each new value on stateFlow recomposes the screen with the new state.
    val state = viewModel.stateFlow.collectAsState().value

    // The Unit key runs the effect once per entry into composition, so a later change of title
    // does not reload; leaving composition sends ScreenDisposed.
    DisposableEffect(Unit) {
        viewModel.load(title)
        onDispose {
            viewModel.handleAction(PaymentSettingsAction.ScreenDisposed)
        }
    }

    // Every Screen type is forwarded to its own callback, and any other effect is ignored.
    CollectEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            is Screen.MerchantCreateApiIntegration -> onCreateApiIntegrationClick(effect)
            is Screen.SettingsMerchantApiIntegration -> onApiIntegrationClick(effect)
            is Screen.SettingsMerchantAutoConvert -> onAutoConvertClick(effect)
            is Screen.CoinSettings -> onCoinSettingsClick(effect)
            is Screen.MerchantConfirmDomain -> onConfirmDomainClick(effect)
            is Screen.PaymentAccuracy -> onAccuracyClick(effect)
            is Screen.SourceOfRate -> onSourceOfRateClick(effect)
            else -> Unit
        }
    }

    // Clicks do not navigate directly; the view model decides whether and which Screen effect to
    // emit.
    PaymentSettingsSections(
        state = state,
        onAccuracyClick = { viewModel.handleAction(PaymentSettingsAction.PaymentAccuracyClicked) },
        onConfirmDomainClick = { viewModel.handleAction(PaymentSettingsAction.ConfirmDomainClicked) },
        onApiIntegrationClick = { viewModel.handleAction(PaymentSettingsAction.ApiIntegrationOverviewClicked) },
        onCreateApiIntegrationClick = { viewModel.handleAction(PaymentSettingsAction.CreateApiIntegrationClicked) },
        onSourceOfRateClick = { viewModel.handleAction(PaymentSettingsAction.SourceOfRateClicked) },
        onAutoConvertClick = { viewModel.handleAction(PaymentSettingsAction.AutoConvertClicked) },
        onCoinSettingsClick = { viewModel.handleAction(PaymentSettingsAction.CoinSettingsClicked) }
    )
}

/**
 * The accuracy card: when showStub is false its text uses textDisabled, otherwise a null colour
 * leaves the children's default. While loading the click handler is null.
 */
@Composable
fun RowScope.RateBadge(
    modifier: Modifier,
    isLoading: Boolean,
    percent: Float,
    showStub: Boolean,
    onClick: () -> Unit
) {
    val color = if (!showStub) LocalAppColors.current.textDisabled else null

    // The card itself takes the row weight, and the placeholder modifier is passed only to
    // AccuracyValue, so only the value shows the skeleton.
    SettingsCard(
        modifier = Modifier.weight(1f, fill = true),
        header = { AccuracyTitle(color, isLoading, percent) },
        content = { AccuracyValue(color, modifier, percent) },
        onClick = if (!isLoading) onClick else null,
        enabled = showStub,
        height = 146.dp,
    )
}

/**
 * The source-of-rate card, built like RateBadge: disabled colour when isEnabled is false, no click
 * while loading, placeholder only on the value.
 */
@Composable
fun RowScope.MerchantInfoRow(
    isLoading: Boolean,
    modifier: Modifier,
    icon: String?,
    text: UiText.Str?,
    isEnabled: Boolean,
    onClick: () -> Unit,
) {
    val color = if (!isEnabled) LocalAppColors.current.textDisabled else null

    SettingsCard(
        modifier = Modifier.weight(1f, fill = true),
        header = { SourceOfRateTitle(isLoading, icon) },
        content = { SourceOfRateValue(color, modifier, text) },
        onClick = if (!isLoading) onClick else null,
        enabled = isEnabled,
        height = 146.dp,
    )
}
