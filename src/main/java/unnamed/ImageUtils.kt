/*
 * Stateless helpers for image loading. The only shared state is the request manager each View
 * keeps under one tag, which is created once and registered as that View's attach-state listener.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import com.belvirel.bundle.R
import java.io.Closeable
import okhttp3.Headers

object ImageUtils {
    /**
     * Runtime exceptions from close still propagate; only checked exceptions are swallowed.
     */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    /**
     * A pixel dimension returns its px. Any other dimension becomes Int.MIN_VALUE for FILL and
     * Int.MAX_VALUE for FIT.
     */
    fun Dimension.resolveSize(scale: ScaleMode): Int {
        return when (this) {
            is Dimension.Pixels -> px
            else -> {
                when (scale) {
                    ScaleMode.FILL -> Int.MIN_VALUE
                    ScaleMode.FIT -> Int.MAX_VALUE
                }
            }
        }
    }

    fun getMimeType(mimeTypeMap: MimeTypeMap, url: String?): String? {
        if (url.isNullOrBlank()) return null
        // Example: "/a/b.png?x=1#f" drops the fragment, then the query, then the path, leaving
        // "png". A last segment with no dot gives an empty extension.
        val extension = url.substringBeforeLast('#').substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
        return mimeTypeMap.getMimeTypeFromExtension(extension)
    }

    val defaultBitmapConfig = Bitmap.Config.HARDWARE

    val View.requestManager: ViewAttachLoader
        get() {
            // The fast path reads the tag without locking. The second read inside synchronized
            // keeps two threads from creating two managers for one View.
            val tag = getTag(R.id.coil_request_manager)
            if (tag is ViewAttachLoader) return tag
            return synchronized(this) {
                val tag2 = getTag(R.id.coil_request_manager)
                val manager = if (tag2 is ViewAttachLoader) {
                    tag2
                } else {
                    val newManager = ViewAttachLoader()
                    addOnAttachStateChangeListener(newManager)
                    setTag(R.id.coil_request_manager, newManager)
                    newManager
                }
                manager
            }
        }

    val emptyHeaders = Headers.Builder().build()

    /**
     * True only for the file scheme when the first path segment is android_asset.
     */
    fun Uri.isAndroidAssetUri() = scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}
