/*
 * Builds the support ticket attachment picker from two launchers: images through
 * GetMultipleContents and documents, tagged PDF, through OpenMultipleDocuments. Both hand their
 * Uris to one handler, which turns each Uri into a file model with a display name and a readable
 * size. Every Uri is read before the callback runs, so one failure drops the whole batch.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * A file picker whose picked files, each read back as its name, type and size, reach
 * [onFilesPicked]; a file the app may not read reaches [onPermissionDenied], one that can't be
 * read [onError].
 */
@Composable
fun rememberFilePicker(
    onFilesPicked: (List<SupportTicketFileUiModel>) -> Unit,
    onError: (UiText) -> Unit,
    onPermissionDenied: () -> Unit,
): TicketFilePicker {
    val context = LocalContext.current
    val onPicked = { uris: List<Uri>, type: SupportTicketFileType ->
        try {
            onFilesPicked(uris.map { uri -> context.ticketFile(uri, type) })
        } catch (e: SecurityException) {
            // SecurityException is caught before the general Exception, or the denial would be
            // reported as a generic error.
            onPermissionDenied()
        } catch (e: Exception) {
            onError(UiText.somethingWentWrong)
        }
    }
    val images = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        onPicked(uris, SupportTicketFileType.IMAGE)
    }
    val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        onPicked(uris, SupportTicketFileType.PDF)
    }
    // Keyed on both launchers, so the picker is rebuilt only when a launcher instance changes.
    return remember(images, files) { TicketFilePicker(images, files) }
}

private fun Context.ticketFile(uri: Uri, type: SupportTicketFileType): SupportTicketFileUiModel {
    // The last path segment is the name used when the provider returns no row or a null display
    // name.
    var name = uri.lastPathSegment.orEmpty()
    var size = 0L
    contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            cursor.getString(0)?.let { name = it }
            size = cursor.getLong(1)
        }
    }
    return SupportTicketFileUiModel(uri, type, name, Formatter.formatShortFileSize(this, size))
}
