/*
 * Resends a ticket message from its UI model: removes the shown entry by key, then resends text
 * and uploads images and files under the same key.
 */
package unnamed

import android.net.Uri

class ReloadMessagesCoroutine(
    private val viewModel: SupportChatViewModel,
    private val state: TicketMessageUiModel
) {
    fun invokeSuspend() {
        // Without a ticket uuid nothing happens, not even the removal.
        val ticketUuid = viewModel.chatState.value.ticketUuid ?: return
        val k = state.key
        viewModel.removeMessageById(k)
        // The key doubles as placeholder, so the resent text replaces the removed entry's slot.
        if (state.message != null) {
            viewModel.sendMessage(
                ticketUuid = ticketUuid,
                text = state.message ?: return,
                imagePlaceHolder = k
            )
        }
        // Images and files use separate upload calls; one message may trigger both.
        if (state.localImages.isNotEmpty()) {
            viewModel.uploadFiles(
                ticketUuid,
                k,
                state.localImages
            )
        }
        if (state.localFiles.isNotEmpty()) {
            // Every local file is sent typed as PDF, named by its last path segment or empty, with
            // an empty size.
            viewModel.uploadFiles(
                ticketUuid = ticketUuid,
                description = k,
                files = state.localFiles.map { uri: Uri ->
                    SupportTicketFileUiModel(
                        uri = uri,
                        type = SupportTicketFileType.PDF,
                        name = uri.lastPathSegment.orEmpty(),
                        size = ""
                    )
                }
            )
        }
    }
}
