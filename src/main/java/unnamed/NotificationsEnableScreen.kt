/*
 * Builds the notification-settings screen from a Hilt view model. The screen state and the
 * navigator's confirmation state are collected as Compose state. The toolbar and the item list
 * render from that state, and row toggles go back to the view model as events. While the navigator
 * lists code inputs, a confirm list is shown; its selection builds a check-code flow, gates it
 * behind confirmation and launches it. A RouteCallback passed to ScreenEffect links the view model
 * and the route.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
internal fun NotificationsEnableScreen(route: NotificationsEnableRoute) {
    // hiltViewModel ties the instance to the current ViewModelStoreOwner, so recompositions get
    // the same view model.
    val viewModel: SettingsNotificationsViewModel = hiltViewModel()
    val state by viewModel.stateFlow.collectAsState()
    val confirmState by viewModel.navigator.uiState.collectAsState()

    // It is keyed on route, so the back lambda is rebuilt only when the route object changes.
    val onBack =
        remember(route) {
            {
                route.navigateBack()
            }
        }
    val onEvent =
        remember(viewModel) {
            { event: NotificationsEnableEvent ->
                viewModel.onEvent(event)
            }
        }
    val onConfirmationEvent =
        remember(viewModel) {
            { event: ConfirmAction ->
                viewModel.onConfirmationEvent(event)
            }
        }
    // Each click builds a fresh check-code flow and gates it behind the navigator's confirmation
    // before launching it in the view model's scope.
    val onConfirmClick: (List<BatchItem>) -> Unit =
        remember(viewModel) {
            { transports ->
                val context = viewModel.scope
                // The use case gets the selected batch items and the view model's scope; the flow
                // it returns is not collected at this point.
                val checkCodeFlow =
                    viewModel.checkCodeUseCase.execute(
                        ChangeSecurityServiceCheckCodeUseCaseData(transports),
                        context,
                    )
                val confirmedFlow =
                    with(viewModel.navigator) {
                        // onConfirm is an extension on the navigator, so it has to be called
                        // inside with(viewModel.navigator). It pairs the check-code flow with a
                        // NotificationsEnableConfirmClick for this view model.
                        checkCodeFlow.onConfirm(NotificationsEnableConfirmClick(viewModel))
                    }
                // The launch uses the same scope as the use case, with the SKIP policy.
                confirmedFlow.launchSaveableIn(viewModel.thirdId, context, LaunchPolicy.SKIP)
            }
        }

    // Despite its name, NotificationsTopBar draws the full-size column, including the toolbar and
    // the whole item list.
    NotificationsTopBar(state, onBack, onEvent)
    // The code inputs show only while the server asks for codes (ConfirmSection's sheet is not in
    // the build: its inputs are drawn in place).
    if (confirmState.inputs.isNotEmpty()) {
        // onSelect passes the chosen BatchItem list to onConfirmClick, which builds and launches
        // the flow described above.
        WalletFilterList(
            state = confirmState,
            label = StringValues.stringResource(R.string.ui_buttons_confirm),
            onAction = onConfirmationEvent,
            isEnabled = true,
            onSelect = onConfirmClick,
        )
    }
    val onScreenEffect =
        remember(viewModel, route) {
            // It is rebuilt only when the view model or the route changes, so ScreenEffect gets
            // the same callback across recompositions.
            RouteCallback(1, viewModel, route)
        }
    ScreenEffect(onScreenEffect)
}

/**
 * Draws a full-size column that holds a toolbar, whose navigation icon calls onBack, and a lazy
 * list with one row per transport.
 */
@Composable
fun NotificationsTopBar(
    state: NotificationsState,
    onBack: () -> Unit,
    onEvent: (NotificationsEnableEvent) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .background(LocalAppColors.current.screenBackground)
                .fillMaxSize(),
    ) {
        Toolbar(
            title = UiText.Str(state.title),
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            containerColor = LocalAppColors.current.toolbarBackground,
        )

        LazyColumn(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
        ) {
            val transports = state.transports
            // Each row's key is its item's composeKey, taken through ItemKeyMapper, and its
            // content type is the ListItem itself, taken through ItemGetter. Lazy lists require
            // keys to be unique, so two items with the same composeKey fail at runtime.
            items(
                count = transports.size,
                key = ItemKeyMapper(transports),
                contentType = ItemGetter(transports),
            ) { index ->
                NotificationItemsContent(transports, state, onEvent)(this, index)
            }
        }
    }
}
