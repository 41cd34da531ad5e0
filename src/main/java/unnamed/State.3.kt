/*
 * Immutable state for one transaction screen, starting as loading with no error, transaction or
 * fields, and not cancelable.
 */
package unnamed

import java.time.ZonedDateTime

data class State(
    val isError: Boolean = false,
    val isLoading: Boolean = true,
    val transaction: Transaction? = null,
    val fields: List<FieldModel> = emptyList(),
    val autoConvertFields: List<FieldModel> = emptyList(),
    val maxTimeFromCancel: ZonedDateTime? = null,
    val isCancelable: Boolean = false
)
