/*
 * Builds the transaction details screen from two Hilt view models scoped to one
 * ViewModelStoreOwner. TransactionDetailsViewModel2 supplies the displayed state, the navigator
 * binding, one-off effects and row actions. TransactionDetailsViewModel runs the cancel countdown
 * for the transaction shown. DetailsScreen turns both into plain callbacks for the stateless
 * DetailsContent. DetailsContent draws a toolbar and details list that scroll together, then the
 * section menus, then a cancel button while time remains.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.belvirel.bundle.R
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState

@Composable
fun DetailsScreen(navigator: TransactionDetailsNavigation) {
    // Throws when composed without an owner, since both view models below are scoped to it.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: TransactionDetailsViewModel2 = hiltViewModel(viewModelStoreOwner)
    val value by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Remembered per view model and navigator, so ScreenEffect gets the same lambda until one of
    // them changes.
    val onStart = remember(viewModel, navigator) { { viewModel.bind(navigator) } }
    ScreenEffect(onStart)
    // Keyed on Unit, so one handler is created when the screen enters composition and sends
    // ScreenClosed only when it leaves.
    DisposableEffect(Unit) { DetailsEventHandler(this, viewModel) }
    // Each effect is handled with the current context and navigator, and the lambda is rebuilt
    // only when either changes.
    val onEvent = remember(context, navigator) {
        { event: TransactionDetailsEffect -> event.handle(context, navigator) }
    }
    CollectEvents(viewModel.events, onEvent)

    // Bound to the current navigator and remembered, so DetailsContent receives the same onBack
    // while the navigator is unchanged.
    val navigateBack: () -> Unit = remember(navigator) { navigator::navigateBack }

    // The cancel of a pending withdrawal: counted down to its cancel time; a cancel loads the details again.
    val cancelViewModel: TransactionDetailsViewModel = hiltViewModel(viewModelStoreOwner)
    val cancelState by cancelViewModel.state.collectAsState()
    val secondsLeft by cancelViewModel.timerTicks.collectAsState()
    // Restarts whenever the shown transaction changes, passing the new one to the cancel view
    // model.
    LaunchedEffect(value.transaction) { cancelViewModel.handleEvent(value.transaction) }
    // Every effect from the cancel view model rebinds the navigator, whatever the effect carries.
    CollectEvents(cancelViewModel.effectFlow) { viewModel.bind(navigator) }

    // secondsLeft is passed only while a cancel time is set and ticks stay above zero. Otherwise
    // it is null, which hides the cancel button; for example, a tick of 0 removes it.
    DetailsContent(
        state = value,
        onBack = navigateBack,
        onToggle = { viewModel.onToggle(it) },
        onResend = { viewModel.onResend(it) },
        onOpen = { viewModel.onOpen(it) },
        secondsLeft = secondsLeft.takeIf { cancelState.timerDateTime != null && it > 0 },
        onCancel = cancelViewModel::cancelTransaction,
    )
}

@Composable
fun DetailsContent(
    state: TransactionDetailsState,
    onBack: () -> Unit,
    onToggle: (LinkModel) -> Unit,
    onResend: (DetailItem) -> Unit,
    onOpen: (DetailItem) -> Unit,
    secondsLeft: Long? = null,
    onCancel: () -> Unit = {},
) {

    val scrollState = rememberScrollState()
    // Pinned behavior: the toolbar does not collapse, and its nested scroll connection is attached
    // to the inner column.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        val content = state.content

        // The toolbar and the details scroll together; the sections stay below them
        Column(
            modifier = Modifier
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .weight(1f)
        ) {
            Toolbar(
                containerColor = LocalAppColors.current.background,
                navigationIcon = R.drawable.ic_close,
                onNavigationClick = onBack,
                title = UiText.resource(R.string.components_wallet_get_details),
                titleColor = LocalAppColors.current.textPrimary,
            )

            // Forwards the shared scroll state, loading flag and content parts, with onResend and
            // onOpen unchanged.
            transactionDetails(scrollState, state.isLoading, content.header, content.summary, content.fields, onResend, onOpen)
        }
        // Each section gets a flag marking the last one; with three sections, only index 2 gets
        // true.
        content.sections.forEachIndexed { index, item ->
            showSelectionMenu(item, index == content.sections.lastIndex, onToggle)
        }
        // Outside the scrolling column, so the cancel stays visible while the details scroll.
        if (secondsLeft != null) {
            // The label and the time left are joined with a space, e.g. "Cancel in 01:59".
            val remainingTime = "%02d:%02d".format(secondsLeft / 60, secondsLeft % 60)
            HorizontalDivider(thickness = 1.dp, color = LocalAppColors.current.divider)
            // The label comes from a resource and is joined with the time. For example, 125
            // seconds formats as 02:05, and 6000 seconds as 100:00, since %02d only pads and never
            // caps.
            AppButton(
                modifier = Modifier
                    .padding(start = ScreenPadding, top = 12.dp, end = ScreenPadding, bottom = 40.dp)
                    .fillMaxWidth(),
                text = UiText.Str("${UiText.resource(R.string.components_wallet_send_cancel_in).compose()} $remainingTime"),
                style = ButtonStyle.Secondary,
                onClick = onCancel,
            )
        }
    }
}
