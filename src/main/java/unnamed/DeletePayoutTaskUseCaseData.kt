/*
 * Wraps a single uuid string as an immutable value with data-class equality.
 */
package unnamed

data class DeletePayoutTaskUseCaseData(
    val uuid: String
)
