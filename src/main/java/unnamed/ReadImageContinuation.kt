/*
 * Reads every byte behind the URI through the content resolver, or gives null when the URI or
 * stream is null.
 */
package unnamed

import android.net.Uri

class ReadImageContinuation(
    private val uri: Uri?,
    private val helper: CacheFileManager
) {
    fun readImage(): ByteArray? = uri?.run {
        helper.context.contentResolver.openInputStream(this)?.use {
            it.readBytes()
        }
    }
}
