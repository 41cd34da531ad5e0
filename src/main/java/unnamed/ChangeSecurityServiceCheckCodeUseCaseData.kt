/*
 * Carries the list of BatchItem confirmations as a single data-class value.
 */
package unnamed

public data class ChangeSecurityServiceCheckCodeUseCaseData(
    val confirmations: List<BatchItem>
)
