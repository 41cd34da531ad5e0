package unnamed

import android.net.Uri
import java.io.File
import okhttp3.MultipartBody

/**
 * Files the app reads from content URIs and writes to its cache directory, for uploads.
 */
interface FileStore {
    fun writeTempFile(bytes: ByteArray, fileName: String, extension: FileFormat): File

    fun toMultipartPart(file: File, partName: String): MultipartBody.Part

    fun writeSvgToCache(svgCode: String, fileName: String): File?

    suspend fun readBytes(uri: Uri): ByteArray?
}
