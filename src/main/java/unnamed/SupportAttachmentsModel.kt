/*
 * Attachment lists of a support item, split into images and files, where each list and each
 * element may be null.
 */
package unnamed

data class SupportAttachmentsModel(
    val images: List<SupportImageModel?>?,
    val files: List<SupportFileModel?>?
)
