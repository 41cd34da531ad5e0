/*
 * Bundles chat messages with a PaginateModel, compared and copied by value.
 */
package unnamed

data class PaginateChatModel(
    val items: List<ChatItem.Message>,
    val paginate: PaginateModel,
)
