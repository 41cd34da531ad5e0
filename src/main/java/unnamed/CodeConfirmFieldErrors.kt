package unnamed

/** The code errors of a confirmation, one per channel. */
data class CodeConfirmFieldErrors(
    val code: CodeContact? = null,
    val email: CodeContact? = null,
    val phone: CodeContact? = null,
    val google2Fa: CodeContact? = null,
    val currentEmail: CodeContact? = null,
    val currentPhone: CodeContact? = null,
    val newEmail: CodeContact? = null,
    val newPhone: CodeContact? = null,
)
