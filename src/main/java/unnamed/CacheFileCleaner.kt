/*
 * Deletes a named file from the app's cache directory if it exists, running the deletion on the IO
 * dispatcher.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheFileCleaner(val context: Context) {

    suspend fun deleteCacheFile(fileName: String) {

        val file = File(context.cacheDir, fileName)

        if (file.exists()) {

            withContext(Dispatchers.IO) {
                file.delete()
            }
        }
    }
}
