package unnamed

/**
 * A file type the app writes to its cache and uploads: the MIME type sent with the file and the
 * suffix of the cached file's name.
 */
enum class FileFormat(val mimeType: String, val suffix: String) {
    JPEG("image/jpeg", "jpg"),
    PNG("image/png", "png"),
    PDF("application/pdf", "pdf"),
}
