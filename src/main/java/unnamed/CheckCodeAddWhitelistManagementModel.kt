/*
 * Holds an optional address and IP pair; either may be null.
 */
package unnamed

data class CheckCodeAddWhitelistManagementModel(
    val address: String?,
    val ip: String?
)
