/*
 * An immutable state holder, changed through copy. Its defaults describe a loading state with
 * nothing else set: isLoading is true, the text and lists are empty, every nullable field is null,
 * and isConnected and showLoader are false.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import java.time.ZonedDateTime

data class TicketChatState(
    val isLoading: Boolean = true,
    val ticketUuid: String? = null,
    val title: String? = null,
    val created: ZonedDateTime? = null,
    val status: TicketStatus? = null,
    val messageText: String = "",
    val isConnected: Boolean = false,
    val cachedMessages: List<TicketMessageUiModel> = emptyList(),
    val imageToPreview: Uri? = null,
    val showLoader: Boolean = false,
    val pdfBitmaps: List<Bitmap> = emptyList(),
    val selectedFiles: List<SupportTicketFileUiModel> = emptyList(),
    val sheetType: ItemAction? = null,
)
