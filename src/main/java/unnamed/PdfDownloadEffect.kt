/*
 * Copies a PDF from a URI or an HTTP URL into a new temp file with a .pdf suffix and returns that
 * file. It returns null when the stream cannot be opened, the server answers with anything but
 * 200, or any step throws.
 */
package unnamed

import androidx.core.net.toUri
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

internal class PdfDownloadEffect(
    private val url: String,
    private val contextHolder: ContextHolder,
    private val fileNamePrefix: String,
) {

    fun download(): File? {
        var urlConnection: HttpURLConnection? = null
        return try {
            // Any string not starting with "http" is opened through the content resolver as a URI.
            val inputStream = if (!url.startsWith("http")) {
                val uri = url.toUri()
                contextHolder.context.contentResolver.openInputStream(uri)
            } else {
                val uri = URL(url)
                urlConnection = uri.openConnection() as HttpURLConnection
                urlConnection.connect()
                if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                    urlConnection.disconnect()
                    return null
                }
                urlConnection.inputStream
            } ?: run {
                urlConnection?.disconnect()
                return null
            }

            val file = File.createTempFile(fileNamePrefix, ".pdf")
            // use closes both streams even when the copy throws.
            inputStream.use { input -> file.outputStream().use { output -> input.copyTo(output) } }

            urlConnection?.disconnect()
            file
        } catch (e: Throwable) {
            urlConnection?.disconnect()
            null
        }
    }
}
