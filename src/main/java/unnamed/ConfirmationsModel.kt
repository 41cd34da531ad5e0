/*
 * Holds current and required confirmation counts; both default to null.
 */
package unnamed

data class ConfirmationsModel(
    val current: Int? = null,
    val required: Int? = null
)
