/*
 * Holds a support-ticket attachment's URI, file type, name and size text.
 */
package unnamed

import android.net.Uri

data class SupportTicketFileUiModel(
    val uri: Uri,
    val type: SupportTicketFileType,
    val name: String,
    val size: String,
)
