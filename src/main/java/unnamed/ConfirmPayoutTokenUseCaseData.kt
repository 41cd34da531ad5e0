/*
 * Wraps a list of BatchItem values as a single immutable argument.
 */
package unnamed

data class ConfirmPayoutTokenUseCaseData(
    val types: List<BatchItem>
)
