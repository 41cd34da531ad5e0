package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.Response as Li2

interface NotificationApi {
    @MR1("v1/user/notifications/read-all")
    suspend fun markAllNotificationsRead(): Li2<Unit>

    /**
     * Hiding and listing take a request object, while read-all and the unread query take no input.
     */
    @MR1("v1/user/notifications/list/hide")
    suspend fun hideNotifications(@JB request: HideNotificationRequest): Li2<Unit>

    @MR1("v1/user/notifications/mobile-app/list")
    suspend fun getMobileAppNotifications(@JB cursor: ChannelInfoRequest): Li2<MainNotificationsResponse>

    @MR1("v1/user/notifications/list/unread")
    suspend fun unreadNotifications(): Li2<UnreadNotificationsResponse>
}
