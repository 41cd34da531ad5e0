/*
 * Holds an optional error for each field of a code-confirmation form; each defaults to null,
 * meaning no error.
 */
package unnamed

data class CodeConfirmFieldErrorsModel(
    val code: FieldErrorModel? = null,
    val email: FieldErrorModel? = null,
    val phone: FieldErrorModel? = null,
    val google2Fa: FieldErrorModel? = null,
    val currentEmail: FieldErrorModel? = null,
    val currentPhone: FieldErrorModel? = null,
    val newEmail: FieldErrorModel? = null,
    val newPhone: FieldErrorModel? = null,
)
