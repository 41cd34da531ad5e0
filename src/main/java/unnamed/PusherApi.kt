/*
 * Declares Retrofit suspend endpoints for support tickets and for authorizing a broadcast socket
 * channel, each a POST. Every call returns a Response wrapper, so callers check the status and
 * body themselves. Creating, replying and channel auth send multipart form parts; listing, message
 * paging, closing and marking read send a request object as the body.
 */
package unnamed

import retrofit2.Response
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * API definitions for support tickets.
 */
interface PusherApi {

    @POST("v1/user/ticket/create")
    @Multipart
    suspend fun createTicket(
        @Part title: MultipartBody.Part,
        @Part message: MultipartBody.Part,
        @Part attachments: List<MultipartBody.Part?>
    ): Response<TicketCreateDto>

    @POST("v1/user/ticket/list")
    suspend fun listTickets(
        @Body cursor: ChannelInfoRequest
    ): Response<SupportTicketPaginatedDto>

    @POST("v1/user/ticket/messages")
    suspend fun listTicketMessages(
        @Body body: StatusRequest
    ): Response<SupportMessagePaginatedDto>

    /**
     * message is nullable, so a reply can carry only attachments; Retrofit leaves out a null part.
     */
    @POST("v1/user/ticket/reply")
    @Multipart
    suspend fun replyToTicket(
        @Part uuid: MultipartBody.Part,
        @Part message: MultipartBody.Part?,
        @Part attachments: List<MultipartBody.Part?>
    ): Response<SupportMessageReplyDto>

    @POST("v1/user/ticket/close")
    suspend fun closeTicket(
        @Body body: CloseTicketRequest
    ): Response<BaseResponseDto>

    @POST("v1/user/ticket/read-messages")
    suspend fun readTicketMessages(
        @Body body: ReadMessagesRequest
    ): Response<BaseResponseDto>

    /**
     * Exchanges a socket id and channel name for an auth token that lets the socket join that
     * channel.
     */
    @POST("broadcasting/auth")
    @Multipart
    suspend fun authBroadcasting(
        @Part socketId: MultipartBody.Part,
        @Part channelName: MultipartBody.Part
    ): Response<AuthSocketTokenDto>
}
