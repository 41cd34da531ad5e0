/*
 * Serializable response model. Every field defaults to null, so a payload missing any key still
 * decodes, with that field left null.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.settings.whitelist.WhitelistManagementCheckCodeResponse")
data class WhitelistManagementCheckCodeResponse(
    val state: String? = null,
    val result: WhitelistCheckCodeResult? = null,
    val errors: ApiErrors? = null,
)
