package unnamed

/**
 * Ticket DTOs from the support endpoints to the models the support screens show.
 */
object TicketMappers {

    /**
     * A message from the server is always SENT and has no local files. The server lists each
     * attachment by its name.
     */
    @JvmStatic
    fun toModel(dto: TicketMessageDto): TicketMessageUiModel =
        TicketMessageUiModel(
            id = dto.id?.toString(),
            message = dto.message,
            attachments = dto.attachments?.let { attachments ->
                SupportAttachmentsModel(
                    attachments.images?.map { SupportImageModel(url = it, name = it) },
                    attachments.files?.map { SupportFileModel(url = it, name = it) },
                )
            },
            isMe = dto.isMe,
            isRead = dto.isRead,
            created = dto.created,
        )

    /**
     * A page without a result gives null; a result without items gives an empty page.
     */
    @JvmStatic
    fun toPayload(dto: SupportTicketPaginatedDto?): LookupPayload? {
        val result = dto?.result ?: return null
        val pagination = result.pagination
        return LookupPayload(
            result.items.orEmpty().map { ticket ->
                SupportTicketModel(
                    uuid = ticket.id,
                    title = ticket.title,
                    status = ticket.status,
                    lastMessage = ticket.lastMessage?.let(::toModel),
                    created = ticket.createdAt,
                    unreadCount = ticket.unreadCount,
                )
            },
            PaginateModel(
                count = pagination?.total,
                hasPages = pagination?.hasNext,
                nextCursor = pagination?.nextCursor,
                perPage = pagination?.perPage,
                previousCursor = pagination?.previousCursor,
            ),
        )
    }
}
