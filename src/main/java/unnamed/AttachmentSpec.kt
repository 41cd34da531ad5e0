package unnamed

/**
 * One file picked for a support message: its content uri, the name it is uploaded under and its
 * type.
 */
data class AttachmentSpec(
    val uri: String,
    val fileName: String,
    val contentType: FileFormat,
)
