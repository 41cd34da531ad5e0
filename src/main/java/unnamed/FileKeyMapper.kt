package unnamed

import coil.key.Keyer as CacheKeyer
import coil.request.Options as KeyerOptions
import java.io.File

class FileKeyMapper(val addLastModifiedToFileCacheKey: Boolean) : CacheKeyer<File> {
    override fun key(data: File, options: KeyerOptions): String {
        // With the flag set, a changed modification time gives a new key.
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
