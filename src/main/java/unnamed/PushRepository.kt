/*
 * Wraps a remote support-ticket API: authorizing private socket channels, creating and replying to
 * tickets with file attachments, listing tickets and their messages, marking messages read and
 * closing tickets. Every request method follows the same path: the service call runs inside
 * runCatching and logs any throwable, then the response becomes an ApiResult and goes to
 * resultHandler together with a success mapper and a fallback error. Attachments are read through
 * fileStore, size-checked, written to a cache file and streamed as multipart parts. subscribe
 * chains authenticate to turn a channel name into a subscription request.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class PushRepository(
    val serviceHolder: ValueWithStatus<PusherApi>,
    val resultHandler: ApiResultHandler,
    val fileStore: FileStore,
    context: Context,
) {

    /**
     * The property holds a Lazy rather than the helper itself, so the ContextFileHelper is built
     * only when its value is first read.
     */
    val httpClient = lazy { ContextFileHelper(context) }

    /**
     * Sends the socket id and channel name as multipart form fields; on success the auth string
     * from the response body is the result, and AuthenticationError.FAILED is the fallback error
     * handed to the handler.
     */
    suspend fun authenticate(socketId: String, channelName: String): Result2<String, AuthenticationError> {
        val result = runCatching {
            serviceHolder.value.authBroadcasting(
                MultipartBody.Part.createFormData("socket_id", socketId),
                MultipartBody.Part.createFormData("channel_name", channelName),
            )
        }.onFailure(Logger3::d)

        val apiResult = if (result.isSuccess) {
            val response = result.getOrThrow()
            // A successful code without a body gives null data, while the status still comes
            // from the code.
            val (data, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                // Non-2xx responses get their error body parsed against BaseResponseDto, using the
                // holder's current status.
                null to ApiResult.parseError(response, serviceHolder.status, BaseResponseDto::class)
            }
            // The status always comes from the HTTP code, whichever branch produced data or error.
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            // The call threw before any response existed, so there is neither data nor error, only
            // FAILED.
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        // The first lambda pulls the auth token out of the body; the second supplies the error to
        // report when the handler does not produce a success.
        return resultHandler.handle(
            apiResult.data,
            apiResult.error,
            apiResult.responseStatus,
            { it.auth },
            { AuthenticationError.FAILED },
        )
    }

    suspend fun createTicket(
        subject: String,
        message: String,
        attachments: ArrayList<AttachmentSpec>,
    ): Result2<TicketDto, AttachmentError> {
        // Unreadable attachments become null parts and are dropped before the upload
        val fileParts = attachments.map { spec ->
            val rawImage = fileStore.loadFromUri(Uri.parse(spec.uri)) as? ByteArray
            // A random name per attachment keeps cached files from overwriting one another when
            // several are uploaded together.
            val tmpFileName = UUID.randomUUID().toString()
            if (rawImage != null) {
                // Files of 10 MB or more are rejected
                if (rawImage.size >= 10000000) {
                    // This returns from createTicket itself, not just the lambda, so no request is
                    // sent; 10,000,000 bytes is rejected while 9,999,999 passes.
                    return Result2.Failed(AttachmentError.FileTooLarge, null)
                }
                val tmpFile = fileStore.saveBytesToCache(rawImage, tmpFileName, spec.contentType)
                // toMediaType runs outside runCatching, so an unparseable MIME type throws out of
                // this method instead of becoming a FAILED result.
                val requestBody = tmpFile.asRequestBody(spec.contentType.mimeType.toMediaType())
                // Every file uses the same repeated field name, so the server receives them as one
                // array.
                MultipartBody.Part.createFormData(
                    name = "attachments[]",
                    filename = spec.fileName,
                    body = requestBody,
                )
            } else {
                null
            }
        }

        val result = runCatching {
            serviceHolder.value.createTicket(
                MultipartBody.Part.createFormData("title", subject),
                MultipartBody.Part.createFormData("message", message),
                fileParts.filterNotNull(),
            )
        }.onFailure(Logger3::d)

        val apiResult = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                // Error bodies for ticket creation are parsed with the TicketCreateDto shape
                // rather than the base response.
                null to ApiResult.parseError(response, serviceHolder.status, TicketCreateDto::class)
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            apiResult.data,
            apiResult.error,
            apiResult.responseStatus,
            { it.toTicket() },
            { AttachmentError.UNKNOWN },
        )
    }

    suspend fun replyToTicket(
        ticketId: String,
        message: String,
        attachments: List<AttachmentSpec>,
    ): Result2<Long, AttachmentError> {
        // mapNotNull drops unreadable attachments here, so the list can go to the service
        // unfiltered.
        val fileParts = attachments.mapNotNull { spec ->
            val rawImage = fileStore.loadFromUri(Uri.parse(spec.uri)) as? ByteArray
            val tmpFileName = UUID.randomUUID().toString()
            if (rawImage != null) {
                // Files of 10 MB or more are rejected
                if (rawImage.size >= 10000000) {
                    return Result2.Failed(AttachmentError.FileTooLarge, null)
                }
                val tmpFile = fileStore.saveBytesToCache(rawImage, tmpFileName, spec.contentType)
                val requestBody = tmpFile.asRequestBody(spec.contentType.mimeType.toMediaType())
                MultipartBody.Part.createFormData(
                    name = "attachments[]",
                    filename = spec.fileName,
                    body = requestBody,
                )
            } else {
                null
            }
        }

        val result = runCatching {
            serviceHolder.value.replyToTicket(
                MultipartBody.Part.createFormData("uuid", ticketId),
                if (message.isNotEmpty()) MultipartBody.Part.createFormData("message", message) else null,
                fileParts,
            )
        }.onFailure(Logger3::d)

        val apiResult = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                // Reply error bodies are parsed as a plain String.
                null to ApiResult.parseError(response, serviceHolder.status, String::class)
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            apiResult.data,
            apiResult.error,
            apiResult.responseStatus,
            { it.result?.id?.toLong() },
            { AttachmentError.UNKNOWN },
        )
    }

    /**
     * The argument is passed straight into ChannelInfoRequest, and the paginated DTO is returned
     * unchanged by the identity mapper.
     */
    suspend fun listTickets(channelName: String?): Result2<SupportTicketPaginatedDto?, ListTicketsError> {
        val result = runCatching {
            serviceHolder.value.listTickets(ChannelInfoRequest(channelName))
        }.onFailure(Logger3::d)

        val apiResult = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                null to ApiResult.parseError(response, serviceHolder.status, BaseResponseDto::class)
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            apiResult.data,
            apiResult.error,
            apiResult.responseStatus,
            { it },
            { ListTicketsError.UNKNOWN },
        )
    }

    /**
     * One page of the ticket list as models; the cursor is the page number as text, null for the
     * first page.
     */
    suspend fun lookup(cursor: String?): Result2<LookupPayload?, ListTicketsError> =
        when (val result = listTickets(cursor)) {
            is Result2.Failed -> result
            is Result2.Success -> Result2.Success(TicketMappers.toPayload(result.data))
        }

    /**
     * The request carries the channel name first and the session id second, matching
     * StatusRequest's parameter order.
     */
    suspend fun listTicketMessages(
        sessionId: String,
        channelName: String?,
    ): Result2<SupportMessagePaginatedDto?, ListTicketMessagesError> {
        val result = runCatching {
            serviceHolder.value.listTicketMessages(StatusRequest(channelName, sessionId))
        }.onFailure(Logger3::d)

        val apiResult = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                null to ApiResult.parseError(response, serviceHolder.status, BaseResponseDto::class)
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            apiResult.data,
            apiResult.error,
            apiResult.responseStatus,
            { it },
            { ListTicketMessagesError.UNKNOWN },
        )
    }

    suspend fun readTicketMessages(
        channelName: String,
        messageIds: ArrayList<String>,
    ): Result2<Unit, ReadMessagesError> {
        val result = runCatching {
            // Each id is converted with toInt, so "12" becomes 12, while a non-numeric id throws
            // inside runCatching and is logged and reported as FAILED.
            serviceHolder.value.readTicketMessages(ReadMessagesRequest(channelName, messageIds.map { it.toInt() }))
        }.onFailure(Logger3::d)

        val apiResult = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                null to ApiResult.parseError(response, serviceHolder.status, BaseResponseDto::class)
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            apiResult.data,
            apiResult.error,
            apiResult.responseStatus,
            { },
            { ReadMessagesError.UNKNOWN },
        )
    }

    /**
     * Only the HTTP outcome matters; any body is discarded by the Unit mapper below.
     */
    suspend fun closeTicket(
        channelName: String,
    ): Result2<Unit, ReadMessagesError> {
        val result = runCatching {
            serviceHolder.value.closeTicket(CloseTicketRequest(channelName))
        }.onFailure(Logger3::d)

        val apiResult = if (result.isSuccess) {
            val response = result.getOrThrow()
            val (data, error) = if (response.raw().isSuccessful) {
                response.body() to null
            } else {
                null to ApiResult.parseError(response, serviceHolder.status, BaseResponseDto::class)
            }
            ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }

        return resultHandler.handle(
            apiResult.data,
            apiResult.error,
            apiResult.responseStatus,
            { },
            { ReadMessagesError.UNKNOWN },
        )
    }

    /**
     * For channel "42" the name becomes "private-ticket.42", and that same name is both
     * authenticated and placed in the returned channel, so the token matches the subscription.
     */
    suspend fun subscribe(socketId: String, channelName: String): SubscribeResult.Subscribe? {
        // Ticket channels are private and need a socket token
        val privateChannel = "private-ticket.$channelName"
        // Any authentication failure collapses to null, discarding the specific error.
        return when (val outcome = authenticate(socketId, privateChannel)) {
            is Result2.Failed -> null
            is Result2.Success -> SubscribeResult.Subscribe(
                action = SubscribeAction.SUBSCRIBE,
                channel = ChannelTicket(
                    token = outcome.data,
                    name = privateChannel,
                ),
            )
        }
    }
}
