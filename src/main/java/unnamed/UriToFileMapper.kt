/*
 * Turns schemeless or file-scheme URIs with an absolute path and at least one segment into Files,
 * skipping Android asset URIs; all other inputs map to null.
 */
package unnamed

import android.net.Uri
import java.io.File

class UriToFileMapper : UriMapper {
    override fun map(input: Uri, options: MapperOptions): File? {
        return if (
            ImageUtils.isAndroidAssetUri(input).not() &&
            // Only handle 'file:///...' or '/...' URIs.
            (input.scheme == null || input.scheme == "file") &&
            input.path?.startsWith('/') == true &&
            input.pathSegments.firstOrNull() != null
        ) {
            if (input.scheme == "file") {
                input.path?.let { path -> File(path) }
            } else {
                // With no scheme, the URI string itself is the path, so /tmp/a.jpg becomes
                // File("/tmp/a.jpg").
                File(input.toString())
            }
        } else {
            // Not a file URI.
            null
        }
    }
}
