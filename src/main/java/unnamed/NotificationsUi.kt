/*
 * Renders the notifications screen. NotificationsScreen gets a Hilt view model, collects its UI
 * state and pagination flows, sends one-off effects to the route, and passes view-model calls as
 * lambdas into NotificationsContent. NotificationsContent places a collapsing toolbar with a
 * read-all action above a pull-to-refresh paged list. Each loaded item is drawn by
 * NotificationItem and reported as shown, while NotificationItemPreview supplies shimmering
 * placeholders for the first load.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Draws one notification card; enabled switches on shimmer placeholders and disables the link
 * button rather than allowing interaction, and a missing title or message shows as empty text.
 */
@Composable
fun NotificationItem(
    data: NotificationData,
    onClick: ((MainNotificationsItemLinkModel) -> Unit)?,
    enabled: Boolean = false,
    isFirst: Boolean
) {
    val uriHandler = LocalUriHandler.current

    // Highlighted background only when the flag is explicitly true
    val backgroundColor = if (data.isUnread == true && isFirst) {
        LocalAppColors.current.unreadBackground
    } else {
        LocalAppColors.current.background
    }

    // Two-digit day, two-digit month and four-digit year joined by dots; a null createdAt gives an
    // empty caption.
    val date = data.createdAt?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")) ?: ""

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape)
            .padding(DefaultPadding),
        verticalArrangement = Arrangement.spacedBy(DefaultPadding)
    ) {

        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = date,
                modifier = Modifier.shimmer(isVisible = enabled),
                color = LocalAppColors.current.cachedText,
                style = LocalAppTypography.current.caption
            )
            Text(
                text = data.title ?: "",
                modifier = Modifier.shimmer(isVisible = enabled),
                color = LocalAppColors.current.bodyText,
                style = LocalAppTypography.current.body
            )
        }
        Text(
            text = data.message ?: "",
            modifier = Modifier.shimmer(isVisible = enabled),
            color = LocalAppColors.current.bodyText,
            style = LocalAppTypography.current.bodySecondary
        )
        // The button appears only when both link and link.text are non-null; link.type is its
        // label.
        data.link?.let { link ->
            link.text?.let { linkText ->
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shimmer(isVisible = enabled),
                    text = StringValues.textOrEmpty(link.type),
                    enabled = !enabled && onClick != null,
                    style = ButtonStyle.Custom(
                        12,
                        LocalAppColors.current.buttonSurface,
                        LocalAppColors.current.bodyText
                    ),
                    onClick = {
                        if (onClick != null) onClick(link) else uriHandler.openUri(linkText)
                    }
                )
            }
        }
        // Each card, placeholders included, ends with its own separator line.
        Divider(color = LocalAppColors.current.divider)
    }

}

/**
 * Five fixed cards in shimmer mode serve as first-load content; the non-null link text makes the
 * button shimmer too, and shimmer mode keeps it disabled despite the no-op click.
 */
@Composable
fun NotificationItemPreview() {

    repeat(5) {
        NotificationItem(
            enabled = true,
            onClick = {},
            isFirst = false,
            data = NotificationData(
                isUnread = true,
                title = "notification_loading",
                message = "notification_text",
                link = MainNotificationsItemLinkModel(
                    type = "",
                    text = ""
                ),
                createdAt = ZonedDateTime.now()
            )
        )
    }

}

/**
 * Collected state recomposes on every change, and each effect from effectFlow is handled by the
 * route.
 */
@Composable
internal fun NotificationsScreen(route: NotificationsRoute2) {
    val viewModel: NotificationsViewModel = hiltViewModel()
    val state: NotificationsUiState by viewModel.uiState.collectAsState()
    val pagination by viewModel.pagination.collectAsState()

    CollectEvents(viewModel.effectFlow) { effect -> route.handleEffect(effect) }

    // Keyed on Unit, so it is set up once; dispose runs when the screen leaves composition,
    // sending RefreshGlobalUnread once on exit.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.onEvent(NotificationsEvent.RefreshGlobalUnread)
        }
    }

    NotificationsContent(
        state = state,
        onRetry = { viewModel.retry() },
        onLoadMore = { viewModel.onEvent(NotificationsEvent.ScrollEndReached) },
        onBack = route::navigateBack,
        pagination = pagination,
        onItemClick = { viewModel.onItemClick(it) },
        onMarkAll = { viewModel.markAllRead() },
        onNotificationShown = { viewModel.onNotificationShown(it) },
        onRefresh = { viewModel.refresh() }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NotificationsContent(
    state: NotificationsUiState,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onBack: () -> Unit,
    pagination: PaginationState<NotificationData>,
    onItemClick: (MainNotificationsItemLinkModel) -> Unit,
    onMarkAll: () -> Unit,
    onNotificationShown: (NotificationData) -> Unit,
    onRefresh: () -> Unit
) {
    val topBarColors = rememberTopBarColors()
    // Collapsing is allowed only with items present, so the toolbar stays expanded while loading
    // or empty.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
        canScroll = { pagination.items.isNotEmpty() }
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        val title = StringValues.stringResource(R.string.notifications)

        // The read-all text is clickable and in body color only while state.hasUnread is true,
        // otherwise greyed and inert; a null interactionSource lets the ripple create its own.
        Toolbar(
            size = ButtonSize.MEDIUM,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
            actions = { _, _ ->
                Text(
                    text = StringValues.stringResource(R.string.components_notifications_read_all),
                    modifier = Modifier
                        .padding(end = DefaultPadding)
                        .clickable(
                            interactionSource = null,
                            indication = ripple(),
                            enabled = state.hasUnread,
                            onClick = onMarkAll
                        ),
                    color = if (state.hasUnread) {
                        LocalAppColors.current.bodyText
                    } else {
                        LocalAppColors.current.disabledText
                    },
                    style = LocalAppTypography.current.body
                )
            },
            title = UiText.Str(title),
            scrollBehavior = scrollBehavior,
            titleColor = LocalAppColors.current.bodyText
        )

        // && binds tighter than ||, so the indicator shows on the first load (loading with no
        // items) or an explicit refresh, not while more pages are appended.
        PullRefreshContainer(
            refreshing = pagination.isLoading && pagination.items.isEmpty() || pagination.isRefreshing,
            onRefresh = onRefresh
        ) {
            // Manual scrolling stays off until items exist. LaunchedEffect keyed on the item
            // reports it as shown when its content enters composition or the item changes. The
            // error and empty states both call onRefresh, not onRetry.
            PagedList(
                modifier = Modifier
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                userScrollEnabled = pagination.items.isNotEmpty(),
                pagination = pagination,
                onLoadMore = onLoadMore,
                onRetry = onRetry,
                loadingContent = { NotificationItemPreview() },
                itemContent = { item ->
                    LaunchedEffect(item) { onNotificationShown(item) }
                    NotificationItem(
                        data = item,
                        onClick = onItemClick,
                        isFirst = state.hasUnread
                    )
                },
                errorContent = { PagingError(onRetry = onRefresh) },
                appendLoadingContent = { PagingLoader() },
                emptyContent = { EmptyNotifications(onRefreshClick = onRefresh) }
            )
        }
    }
}
