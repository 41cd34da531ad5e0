package unnamed

/** A form field's text and the message shown under it while the text is not accepted. */
data class InputValue<T>(
    val value: T,
    val error: UiText? = null,
)
