/*
 * Pairs a request type with the batch items it applies to.
 */
package unnamed

data class CheckCodeDeleteWhitelistManagementUseCaseData(
    val type: RequestType,
    val types: List<BatchItem>
)
