/*
 * Builds Coil cache keys for files: the path, plus ':' and the last-modified time when enabled, so
 * edited files get new keys.
 */
package unnamed

import coil.key.Keyer
import coil.request.Options
import java.io.File

class FileKeyMapper(val addLastModifiedToFileCacheKey: Boolean) : Keyer<File> {
    override fun key(data: File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
