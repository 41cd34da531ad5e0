/*
 * Immutable record of a whitelisted entry: its uuid, plus an optional address and network.
 */
package unnamed

data class WhitelistManagementAddressModel(
    val uuid: String,
    val address: String?,
    val network: String?
)
