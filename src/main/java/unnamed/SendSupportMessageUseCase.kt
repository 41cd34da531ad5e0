package unnamed

/**
 * Sends one message, with its attachments, into a support ticket. SendMessageWorker runs it for
 * each queued message.
 */
class SendSupportMessageUseCase(private val repository: PushRepository) {

    /**
     * The reply's message id on success; otherwise the attachment error and the exception, if any.
     */
    suspend fun execute(data: SendSupportMessageUseCaseData): Resource.ResourceState<Long, AttachmentError> =
        when (val result = repository.replyToTicket(data.ticketUuid, data.message, data.attachments)) {
            is Result2.Success -> Resource.ResourceState.ResourceSuccess(result.data)
            is Result2.Failed -> Resource.ResourceState.Failure(result.businessError, result.techException)
        }
}
