/*
 * Serializable reference to HTML content, given as a url or a file, each possibly null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.merchant.settings.general.FileHtmlContent")
data class FileHtmlContent(
    val url: String?,
    val file: String?
)
