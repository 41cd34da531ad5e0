/*
 * Shows the support tickets screen. The route gets a view model, collects its paging and UI state
 * flows, and forwards lifecycle events and one-off effects. It then hands everything to a
 * stateless screen made of a toolbar, a pull-to-refresh paged list of ticket cards and an
 * empty-state prompt. Each user action becomes a SupportEvent passed to handleAction, except
 * opening a new ticket and going back, which go straight to the navigator. A close confirmation
 * dialog is shown on top when the UI state asks for it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.belvirel.bundle.R
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.launch

@Composable
fun SupportTicketsRoute(navigator: SupportNavigator) {
    val viewModel = hiltViewModel<SupportTicketsViewModel>()
    // collectAsState with no initial value needs a StateFlow, so both flows always have a current
    // value and each new emission recomposes the route.
    val tickets by viewModel.paginationFlow.collectAsState()
    val uiState by viewModel.state.collectAsState()
    // The same list state is given to the list and used by the scroll effect, so
    // ScrollToFirstTicket moves the list that is on screen.
    val state = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // The list is fetched again each time the screen resumes; stopping cancels its stream.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is added once when the route enters composition and removed
    // in onDispose when it leaves. Adding it to an already resumed lifecycle still delivers
    // ON_RESUME at once.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only ON_RESUME and ON_STOP reach the view model; ON_START, ON_PAUSE and the
                // other events are ignored.
                Lifecycle.Event.ON_RESUME -> viewModel.handleAction(SupportEvent.ScreenResumed)
                Lifecycle.Event.ON_STOP -> viewModel.handleAction(SupportEvent.ScreenStopped)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    CollectEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            is OpenSupportChat -> navigator.openChat(effect.screen)
            // animateScrollToItem suspends, so it is launched in the remembered scope, which lives
            // as long as the route stays composed.
            ScrollEvent.ScrollToFirstTicket -> scope.launch { state.animateScrollToItem(0) }
        }
    }

    // A card tap and its close icon both pass the ticket: a tap sends TicketClicked, and the icon
    // sends CloseTicketClicked.
    SupportTicketsScreen(
        uiState = uiState,
        state = state,
        items = tickets,
        onRefresh = { viewModel.handleAction(SupportEvent.RefreshPulled) },
        onLoadMore = { viewModel.handleAction(SupportEvent.ScrollEndReached) },
        onRetry = { viewModel.handleAction(SupportEvent.RetryLoadClicked) },
        onSelect = { viewModel.handleAction(SupportEvent.CloseTicketClicked(it)) },
        onNewTicket = navigator::navigateToNewTicket,
        onBack = navigator::navigateBack,
        onItemClick = { viewModel.handleAction(SupportEvent.TicketClicked(it)) },
    )

    // The dialog is composed only while isCloseDialogVisible is true.
    if (uiState.isCloseDialogVisible) {
        // Dismissing from outside and pressing cancel both send TicketDeletionDismissed.
        // Confirming sends TicketDeletionConfirmed without a ticket, so choosing which ticket to
        // close is left to the view model.
        AlertDialog(
            onDismissRequest = { viewModel.handleAction(SupportEvent.TicketDeletionDismissed) },
            title = { Text(UiText.resource(R.string.tickets_close_ticket).compose()) },
            text = { Text(UiText.resource(R.string.alert_close_ticket).compose()) },
            confirmButton = {
                TextButton(onClick = { viewModel.handleAction(SupportEvent.TicketDeletionConfirmed) }) {
                    Text(UiText.resource(R.string.components_modals_delete_merchant_yes).compose())
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.handleAction(SupportEvent.TicketDeletionDismissed) }) {
                    Text(UiText.resource(R.string.cancel).compose())
                }
            },
        )
    }
}

/**
 * Reads only its parameters and composition locals, and reports every user action through a
 * callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SupportTicketsScreen(
    uiState: SupportTicketsState,
    state: LazyListState,
    items: PaginationState<TicketData>,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onSelect: (TicketData) -> Unit,
    onNewTicket: () -> Unit,
    onBack: () -> Unit,
    onItemClick: (TicketData) -> Unit,
) {
    val colors = LocalAppColors.current
    Column(modifier = Modifier.fillMaxSize().background(colors.screenBackground)) {
        // The leading close icon navigates back, and the plus action opens a new ticket.
        Toolbar(
            containerColor = colors.toolbarBackground,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            actionIcon = R.drawable.ic_plus,
            onActionClick = onNewTicket,
            title = UiText.resource(R.string.tickets_tickets),
        )
        // The refresh indicator follows items.isRefreshing from the paging state, not uiState.
        PullRefreshContainer(refreshing = items.isRefreshing, onRefresh = onRefresh) {
            // The same PagingLoader serves both the first load and appending, and the error slot's
            // button calls the same onRetry that is given to the list.
            PagedList(
                modifier = Modifier.fillMaxSize(),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = Dimens.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                state = state,
                pagination = items,
                onLoadMore = onLoadMore,
                onRetry = onRetry,
                loadingContent = { PagingLoader() },
                itemContent = { ticket -> TicketItem(ticket, onItemClick, onSelect) },
                emptyContent = { NewTicketContent(onNewTicket) },
                errorContent = { PagingError(onRetry) },
                appendLoadingContent = { PagingLoader() },
            )
        }
    }
}

/** One ticket: its subject and status, the last message and the date; an open ticket can be closed. */
@Composable
private fun TicketItem(ticket: TicketData, onItemClick: (TicketData) -> Unit, onSelect: (TicketData) -> Unit) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // clickable comes before padding, so the 16 dp inner margin is part of the card's touch area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.cardBackground, RoundedCornerShape(12.dp))
            .clickable { onItemClick(ticket) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null title shows as empty text. weight(1f) lets the title take the leftover width
            // and cuts it to one line, so the badge and icon keep their size.
            Text(text = ticket.title.orEmpty(), style = typography.body, color = colors.textPrimary, modifier = Modifier.weight(1f), maxLines = 1)
            // The badge appears only for a positive count: null or 0 shows nothing, while 3 shows
            // "3". RoundedCornerShape(50) rounds the corners by 50 percent, which makes a pill.
            ticket.unreadCount?.takeIf { it > 0 }?.let { count ->
                Text(
                    text = count.toString(),
                    style = typography.caption,
                    color = colors.onAccent,
                    modifier = Modifier.background(colors.accent, RoundedCornerShape(50)).padding(horizontal = 6.dp),
                )
            }
            // Any status other than CLOSED gets the close icon. The icon has its own clickable
            // that takes the tap, so pressing it calls onSelect rather than opening the ticket.
            if (ticket.status != TicketStatus.CLOSED) {
                TintedIcon(
                    modifier = Modifier.size(20.dp).clickable { onSelect(ticket) },
                    icon = R.drawable.ic_close,
                    tint = colors.textSecondary,
                )
            }
        }
        // Skipped when there is no last message or it has no text; long text is cut at two lines.
        ticket.lastMessage?.message?.let { message ->
            Text(text = message, style = typography.caption, color = colors.textSecondary, maxLines = 2)
        }
        Row {
            // CLOSED shows tickets_closed in the secondary colour; any other status shows
            // tickets_open in the success colour.
            Text(
                text = UiText.resource(if (ticket.status == TicketStatus.CLOSED) R.string.tickets_closed else R.string.tickets_open).compose(),
                style = typography.caption,
                color = if (ticket.status == TicketStatus.CLOSED) colors.textSecondary else colors.success,
                modifier = Modifier.weight(1f),
            )
            // A missing date shows as empty text; the pattern gives a two-digit day and month, a
            // four-digit year and 24-hour time.
            Text(
                text = ticket.created?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")).orEmpty(),
                style = typography.caption,
                color = colors.textSecondary,
            )
        }
    }
}

/** With no tickets yet, the list offers to create one. */
@Composable
private fun NewTicketContent(onNewTicket: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = UiText.resource(R.string.tickets_create_a_ticket_subtitle).compose(),
            style = LocalAppTypography.current.body,
            color = LocalAppColors.current.textSecondary,
        )
        // Calls the same onNewTicket as the toolbar's plus action.
        AppButton(text = UiText.resource(R.string.tickets_create_a_ticket), onClick = onNewTicket)
    }
}
