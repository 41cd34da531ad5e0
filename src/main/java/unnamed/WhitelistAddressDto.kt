package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One whitelisted withdrawal address; WhitelistManagementAddressModel holds the same.
 */
@Serializable
data class WhitelistAddressDto(
    val uuid: String,
    val address: String? = null,
    val network: String? = null,
)
