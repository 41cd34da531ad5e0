/*
 * Reads the text behind a content URI into one string through the owner's content resolver,
 * checking for coroutine cancellation after each line.
 */
package unnamed

import android.net.Uri
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal suspend fun readSvg(
    scope: CoroutineScope,
    uri: Uri?,
    owner: CacheFileCleaner,
): String {
    // A null URI returns an empty string without opening anything.
    if (uri == null) return ""
    val output = StringBuilder()

    // When openInputStream returns null, nothing is read and an empty string results.
    owner.context.contentResolver.openInputStream(uri)?.use { inputStream ->
        BufferedReader(InputStreamReader(inputStream)).use { reader ->
            var line = reader.readLine()
            while (line != null) {
                output.append(line).append("\n")
                line = reader.readLine()
                // Throws CancellationException once the scope is cancelled; the use blocks still
                // close the reader and stream.
                scope.coroutineContext.ensureActive()
            }
        }
    }
    return output.toString()
}
