package unnamed

import android.net.Uri
import java.io.File
import okhttp3.MultipartBody

/**
 * Files the app writes to its cache directory and reads back from content uris.
 */
interface FileStore {
    fun saveBytesToCache(bytes: ByteArray, fileName: String, extension: FileFormat): File

    fun toMultipartPart(file: File, partName: String): MultipartBody.Part

    fun writeSvgToCache(svgCode: String, fileName: String): File?

    suspend fun loadFromUri(uri: Uri): Any?
}
