package unnamed

/**
 * A text field of a form: its [value], whether it passed validation ([isValid]) and the [error]
 * shown under it (null when there is none).
 */
data class FieldState(
    val value: String,
    val isValid: Boolean,
    val error: UiText?,
)
