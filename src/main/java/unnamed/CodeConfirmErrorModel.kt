/*
 * Error payload with optional field errors, message and state, all null by default.
 */
package unnamed

data class CodeConfirmErrorModel(
    val errors: CodeConfirmFieldErrorsModel? = null,
    val message: String? = null,
    val state: Int? = null,
)
