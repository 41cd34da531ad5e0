package unnamed

import kotlin.jvm.internal.Lambda
import okio.Path
import okio.Path.Companion.toPath

// Resolves the storage path, requires it to be absolute and returns it normalized.
internal class OkioStoragePath(
    private val storage: StateHolder7<Any?>,
) : Lambda<Any>(0), ResultSupplier {
    override fun invoke(): Any {
        // The cast fails unless producePath returns an okio Path.
        val path = storage.producePath() as Path
        if (!path.isAbsolute) {
            throw IllegalStateException(
                "OkioStorage requires absolute paths, but did not get an absolute path from producePath = ${storage.producePath}, instead got $path",
            )
        }
        // Normalizing drops "." and resolves ".." segments, e.g. /a/./b/../c becomes /a/c.
        return path.toString().toPath(true)
    }
}
