package unnamed

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * Picks the files attached to a support ticket: images from the gallery or PDF documents.
 */
class TicketFilePicker(
    private val images: ManagedActivityResultLauncher<String, List<Uri>>,
    private val files: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
) {
    fun pickImages() = images.launch("image/*")

    fun pickFiles() = files.launch(arrayOf("application/pdf"))
}
