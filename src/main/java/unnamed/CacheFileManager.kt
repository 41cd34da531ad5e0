/*
 * Writes data as files in the app's cache directory and turns a file into a multipart form part
 * for upload. Loading from a Uri is handed to ReadImageContinuation on the injected dispatcher.
 * The two write methods fail differently: saveBytesToCache lets IO exceptions propagate, while
 * writeSvgToCache catches them and returns null.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CacheFileManager(val context: Context, val dispatcher: CoroutineDispatcher) : FileStore {
    override fun saveBytesToCache(bytes: ByteArray, fileName: String, extension: FileFormat): File {
        val file = File(context.cacheDir, "$fileName.${extension.suffix}")
        // createNewFile returns false if the file already exists, and that result is ignored; the
        // stream below then overwrites the old contents.
        file.createNewFile()
        val stream = FileOutputStream(file)
        stream.use { it.write(bytes) }
        return file
    }

    override fun toMultipartPart(file: File, partName: String): MultipartBody.Part {
        // The media type is always the SVG image type, whatever the file's extension.
        val body = file.asRequestBody(MimeType.IMAGE_SVG.mimeType.toMediaType())
        return MultipartBody.Part.createFormData(partName, file.name, body)
    }

    // Returns null when the file cannot be created or written.
    override fun writeSvgToCache(svgCode: String, fileName: String): File? =
        runCatching {
            val file =
                File(context.cacheDir, fileName.plus(".svg"))

            file.createNewFile()

            // Encodes as UTF-8 rather than the platform default, and use closes the stream even if
            // write throws.
            OutputStreamWriter(file.outputStream(), Charsets.UTF_8).use { writer ->
                writer.write(svgCode)
            }

            file
        }.getOrNull()

    override suspend fun loadFromUri(uri: Uri): Any? =
        withContext(dispatcher) { ReadImageContinuation(uri, this@CacheFileManager).readImage() }
}
