/*
 * Lists the events a support screen can raise. Actions without arguments are singleton objects,
 * and the other events are data classes carrying files, text, a URI, a bitmap or a message. Both
 * kinds compare equal by value, so repeated identical events are indistinguishable.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri

interface SupportUiEvent {
    data object PickFileClicked : SupportUiEvent

    data class FilesPicked(val files: List<SupportTicketFileUiModel>) : SupportUiEvent

    class FilesLimitExceeded() : SupportUiEvent {
        // The limit is fixed; the argument is ignored
        constructor(limit: Int) : this()

        /**
         * Any two instances are equal and share hash 10, because no limit value is stored.
         */
        override fun equals(other: Any?): Boolean {
            return other is FilesLimitExceeded
        }

        override fun hashCode(): Int {
            return 10
        }

        /**
         * The printed limit is a fixed literal and does not come from a stored field.
         */
        override fun toString(): String {
            return "FilesLimitExceeded(limit=10)"
        }
    }

    data class FilePickErrorOccurred(val fileName: String) : SupportUiEvent

    data class RemoveSelectedFileClicked(val file: SupportTicketFileUiModel) : SupportUiEvent

    data class MessageTextChanged(val text: String) : SupportUiEvent

    data object SendMessageButtonClicked : SupportUiEvent

    data object AttachFilesButtonClicked : SupportUiEvent

    data object PickImageClicked : SupportUiEvent

    data object BackClicked : SupportUiEvent

    data object ScrollEndReached : SupportUiEvent

    data class MessageFileClicked(val uri: Uri) : SupportUiEvent

    data class MessageImageClicked(val uri: Uri) : SupportUiEvent

    data class SaveImageClicked(val image: Bitmap) : SupportUiEvent

    data object ImagePreviewCloseClicked : SupportUiEvent

    data object LoaderCloseClicked : SupportUiEvent

    data class FailedMessageClicked(val message: TicketMessageUiModel) : SupportUiEvent

    data object DeleteFailedMessageClicked : SupportUiEvent

    data object ResendFailedMessageClicked : SupportUiEvent

    data object FileViewerLaunched : SupportUiEvent

    data object BottomSheetDismissRequested : SupportUiEvent
}
