/*
 * Retrofit suspend endpoints for user notifications, all sent as POST: mark all as read, hide a
 * given selection, list mobile-app notifications, and fetch unread ones. Each returns the raw
 * Response, so the HTTP status is left to callers.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface NotificationApi {
    @POST("v1/user/notifications/read-all")
    suspend fun markAllNotificationsRead(): Response<Unit>

    @POST("v1/user/notifications/list/hide")
    suspend fun hideNotifications(@Body request: HideNotificationRequest): Response<Unit>

    @POST("v1/user/notifications/mobile-app/list")
    suspend fun getMobileAppNotifications(@Body cursor: ChannelInfoRequest): Response<MainNotificationsResponse>

    @POST("v1/user/notifications/list/unread")
    suspend fun unreadNotifications(): Response<UnreadNotificationsResponse>
}
