/*
 * Confirmation response model; every field is nullable and defaults to null.
 */
package unnamed

data class ExtendedAuthConfirmModel(
    val state: Int? = null,
    val check: Int? = null,
    val result: List<ConfirmResult>? = null,
    val errors: ConfirmErrors? = null,
    val message: String? = null,
)
