package unnamed

/**
 * One text field of a form: the text, whether it passed its check, and the error to show under it.
 */
data class InputField(
    val value: String,
    val isValid: Boolean = false,
    val error: UiText? = null,
) {
    /** Filled in and not refused. */
    fun isAccepted(): Boolean = value.isNotBlank() && error == null
}
