/*
 * Converts a PDF, local or fetched over http or https, into one bitmap per page. Remote URIs are
 * first downloaded on the IO dispatcher to a file, and the finally block deletes that file. If the
 * download returns null, the original URI is used. Pages 0 until pageCount render concurrently in
 * the caller's scope. Cancellation propagates, and any other error or a null descriptor gives an
 * empty list.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class PdfToBitmapsJob(
    private val uri: Uri,
    private val converter: ContextHolder,
    private val pageCount: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<Bitmap> {
        var downloadedFile: File? = null
        val finalUri = if (uri.scheme?.startsWith("http") == true) {
            // The query is stripped first, so a path ending in doc.pdf?x=1 names the file doc.pdf.
            val filename = uri.buildUpon().clearQuery().build().lastPathSegment ?: defaultFileName()
            withContext(Dispatchers.IO) {
                PdfDownloadEffect(uri.toString(), converter, filename).download()
            }?.also { downloadedFile = it }?.let { file -> Uri.fromFile(file) } ?: uri
        } else uri

        try {
            val pfd = converter.context.contentResolver.openFileDescriptor(finalUri, "r")
                ?: return emptyList()

            pfd.use { fd ->
                PdfRenderer(fd).use { renderer ->
                    val deferredBitmaps = (0 until pageCount).map { index ->
                        scope.async { PageRenderJob(renderer, index).invoke() }
                    }
                    // Awaiting inside both use blocks keeps the renderer and descriptor open until
                    // every page is done. Results come back in page order.
                    return deferredBitmaps.awaitAll()
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // Any other failure while opening or rendering the document yields an empty list.
        } finally {
            downloadedFile?.delete()
        }
        return emptyList()
    }
}
