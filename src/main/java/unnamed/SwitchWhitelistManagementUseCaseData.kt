/*
 * Two nullable flags, one for address and one for API whitelist switching.
 */
package unnamed

data class SwitchWhitelistManagementUseCaseData(
    val isAddressEnabled: Boolean?,
    val isApiEnabled: Boolean?,
)
