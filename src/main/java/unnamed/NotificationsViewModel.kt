/*
 * Keeps two sources of screen data: a paginator fed by the notifications use case, exposed as
 * pagination, and a small UI state whose hasUnread mirrors the global unread count. Screen events
 * are dispatched to methods that page the list, send a link effect, or call the server. After a
 * server call, the loaded items are patched with replaceItem instead of being reloaded.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The notification centre: the notifications in pages, newest first; a notification shown unread
 * is marked seen on the server (hide), read-all marks them all, and a tapped link is sent as an
 * effect for the route to open. The unread count is the app's global one, refreshed after each change.
 */
class NotificationsViewModel(
    private val getNotifications: GetNotificationsPaginatedUseCase,
    private val hideNotification: HideNotificationUseCase,
    private val notificationsRepository: ApiRequestExecutor,
    private val unreadNotifications: FetchRetryInteractor,
) : BaseEffectViewModel<NotificationsUiState, NotificationsEvent, MainNotificationsItemLinkModel>() {

    private val state = MutableStateFlow(NotificationsUiState())
    val uiState: StateFlow<NotificationsUiState> = state.asStateFlow()

    private val paging = createPagination(this, PagingConfig()) { cursor: String? -> getNotifications(cursor) }
    val pagination: StateFlow<PaginationState<NotificationData>> = paging.state

    init {
        // Only successful results are used, and a count above zero turns on hasUnread. Any other
        // result leaves the previous value.
        unreadNotifications.observe(Unit, FetchMode.CacheAndRefresh, null).onEach { result ->
            if (result is Resource.ResourceState.ResourceSuccess) state.update { it.copy(hasUnread = result.data > 0) }
        }.collectFlow()
    }

    fun onEvent(event: NotificationsEvent) {
        when (event) {
            is NotificationsEvent.NotificationClicked -> onItemClick(event.link)
            is NotificationsEvent.DeleteNotificationClicked -> onNotificationShown(event.notification)
            NotificationsEvent.ScrollEndReached -> paging.reset()
            NotificationsEvent.RefreshPulled -> refresh()
            NotificationsEvent.RefreshGlobalUnread -> refreshUnread()
            NotificationsEvent.ReadAllClicked -> markAllRead()
        }
    }

    fun retry() = paging.retry()

    fun refresh() {
        paging.refresh()
        refreshUnread()
    }

    fun onItemClick(link: MainNotificationsItemLinkModel) = sendEffect(link)

    fun onNotificationShown(notification: NotificationData) {
        val uuid = notification.uuid ?: return
        // A null read state counts as read here, so only items explicitly marked unread are sent
        // to hideNotification.
        if (notification.isUnread != true) return
        hideNotification.execute(uuid, scope).onEach { result ->
            if (result is Resource.ResourceState.ResourceSuccess) {
                // Only on success is the row patched to read and the global count refetched; a
                // failure leaves the row unread.
                paging.replaceItem(notification.copy(isUnread = false))
                refreshUnread()
            }
        }.collectFlow()
    }

    fun markAllRead() {
        launchBlock {
            if (notificationsRepository.requestDefault() is Result2.Success<*>) {
                // Uses the items already loaded, so only the pages fetched so far are patched.
                pagination.value.items.filter { it.isUnread == true }.forEach { paging.replaceItem(it.copy(isUnread = false)) }
                refreshUnread()
            } else {
                showMessage()
            }
        }
    }

    private fun refreshUnread() {
        // The refresh result is taken once and discarded; hasUnread changes only through the
        // collector started in init.
        launchBlock { unreadNotifications.observe(Unit, FetchMode.OnlyRefresh, null).first() }
    }
}
