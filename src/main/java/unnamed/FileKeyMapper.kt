package unnamed

import java.io.File

class FileKeyMapper(val addLastModifiedToFileCacheKey: Boolean) : CacheKeyer<File> {
    override fun getCacheKey(data: File, options: KeyerOptions): String {
        // With the flag set, a changed modification time gives a new key.
        return if (addLastModifiedToFileCacheKey) "${data.path}:${data.lastModified()}" else data.path
    }
}
