/*
 * Draws the receive-via-ramp screen from the ramp view model's state and turns user actions into
 * that model's events. The route collects uiStateFlow, sends ScreenStarted with the navigator's
 * config, and passes back, history and refresh lambdas into the stateless content. The content
 * picks a body by widget status: progress, failure with refresh, a URL label, or nothing for any
 * other status. Back press sends PaymentMonitoringStopped.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun ReceiveViaRoute(navigator: ReceiveViaNavigator) {
    // hiltViewModel scopes the view model to the current navigation entry, so recompositions reuse
    // the same instance.
    val viewModel = hiltViewModel<ReceiveViaRampViewModel>()
    // Reading .value here makes the route recompose on every new RampState.
    val state = viewModel.uiStateFlow.collectAsState().value
    // The screen's arguments (wallet, network, ramp) start the widget's loading.
    LaunchedEffect(Unit) { viewModel.onEvent(PaymentMonitoringEvent.ScreenStarted(navigator.config)) }
    ReceiveViaContent(
        state = state,
        onBack = navigator::navigateBack,
        onHistory = navigator::navigateToTransactionsHistory,
        onRefresh = { viewModel.onEvent(PaymentMonitoringEvent.ReloadButtonClicked) }
    )
    // The stop event is sent before navigating back, so monitoring is told to stop whenever the
    // user leaves this way.
    BackPressEffect {
        viewModel.onEvent(PaymentMonitoringEvent.PaymentMonitoringStopped)
        navigator.navigateBack()
    }
    // The callback built here wraps the same view model, and its onRefresh forwards
    // PaymentMonitoringStopped, so a refresh through this hook also ends monitoring.
    LifecycleUnitEffect(Unit) {
        KycStopperCallback(viewModel)
    }
}

/**
 * Holds no state of its own: all behaviour comes through the three lambdas, so it can be previewed
 * or tested with a fixed RampState.
 */
@Composable
fun ReceiveViaContent(
    state: RampState,
    onBack: () -> Unit,
    onHistory: () -> Unit,
    onRefresh: () -> Unit,
) {
    // The toolbar title capitalises only the ramp name's first character, e.g. rampName "ramp"
    // gives "Ramp"; an empty name stays empty.
    PanelLayout(
        containerColor = LocalAppColors.current.background,
        content = {
            Toolbar(
                title = UiText.Str(
                    resource(
                        id = R.string.receive_screen_receive_via,
                        formatArgs = arrayOf(state.rampName.replaceFirstChar(Char::uppercaseChar))
                    )
                ),
                navigationIcon = R.drawable.ic_left_arrow,
                onNavigationClick = onBack,
            )
        },
        body = { padding ->
            when (state.widgetStatus) {
                // The in-progress button is passed onHistory, not onRefresh, so it opens
                // transaction history, which matches its label.
                WidgetStatus.IN_PROGRESS -> ReceiveInProgressContent(
                    modifier = Modifier.fillMaxWidth().padding(padding),
                    onRefresh = onHistory
                )

                // The formatRampName result goes into the failed-to-connect title; the button
                // sends ReloadButtonClicked through onRefresh.
                WidgetStatus.FAIL -> ReceiveFailedContent(
                    modifier = Modifier.fillMaxWidth().padding(padding),
                    text = formatRampName(state.rampName),
                    onRefresh = onRefresh,
                )

                // While data is fetched the widget URL is shown as text; it is null whenever
                // widgetParamsModel is null, and Label receives that null as it is.
                WidgetStatus.FETCHING_DATA -> ReceiveViaLabel(
                    modifier = Modifier.fillMaxWidth().padding(padding),
                    text = state.widgetParamsModel?.url
                )

                else -> {}
            }
        }
    )
}

@Composable
fun ReceiveViaLabel(
    modifier: Modifier,
    text: String?,
) {
    Box(modifier = modifier) {
        Label(
            modifier = Modifier.fillMaxWidth(),
            text = text
        )
    }
}

/**
 * A vertical stack centred in a full-width box: error icon, title with the given name, a centred
 * hint and the refresh button, separated by 24, 8 and 24 dp gaps.
 */
@Composable
fun ReceiveFailedContent(
    modifier: Modifier,
    text: String,
    onRefresh: () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 34.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CloseIcon(
                icon = R.drawable.ic_close,
                tint = LocalAppColors.current.error,
                backgroundColor = LocalAppColors.current.errorBackground,
                iconSize = 13,
            )
            VerticalSpacer(24.dp)
            ThemedText(
                text = resource(
                    id = R.string.receive_via_failed_to_connect_to,
                    formatArgs = arrayOf(text)
                ),
                style = LocalAppTypography.current.title,
                color = LocalAppColors.current.textPrimary,
            )
            VerticalSpacer(8.dp)
            ThemedText(
                text = resource(id = R.string.receive_via_please_refresh_the_page),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(24.dp)
            RefreshButton(
                text = UiText.resource(R.string.receive_via_refresh_page),
                onClick = onRefresh
            )
        }
    }
}

/**
 * Same layout as the failure view, with a 50 dp progress indicator in place of the icon;
 * ReceiveViaContent binds the button to history navigation.
 */
@Composable
fun ReceiveInProgressContent(
    modifier: Modifier,
    onRefresh: () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 34.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Progress(
                modifier = Modifier.size(50.dp),
                color = LocalAppColors.current.primary
            )
            VerticalSpacer(24.dp)
            ThemedText(
                text = resource(id = R.string.receive_via_in_progress),
                style = LocalAppTypography.current.title,
                color = LocalAppColors.current.textPrimary,
            )
            VerticalSpacer(8.dp)
            ThemedText(
                text = resource(id = R.string.receive_via_your_deposit_is_currently_being_processed),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary,
                textAlign = TextAlign.Center,
            )
            VerticalSpacer(24.dp)
            RefreshButton(
                text = UiText.resource(R.string.receive_via_transaction_history),
                onClick = onRefresh
            )
        }
    }
}
