package unnamed

import android.net.Uri

/** One-off effects of the ticket chat for its screen. */
sealed interface SupportChatEffect {
    data object HideKeyboard : SupportChatEffect

    data object NavigateBack : SupportChatEffect

    /** Opens the system picker for a file of [type]. */
    data class PickFile(val type: SupportTicketFileType) : SupportChatEffect

    /** Opens a message's attached file in a viewer. */
    data class OpenFile(val uri: Uri) : SupportChatEffect
}
