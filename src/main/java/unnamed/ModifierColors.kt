package unnamed

/**
 * One input field of a form: what was typed, whether it passes the field's own check, and the
 * error the server or the form gave for it (the message shown under the field and whether the
 * field is drawn as failed).
 */
data class ModifierColors<T> @JvmOverloads constructor(
    val value: T,
    val isValid: Boolean = true,
    val errorMessage: UiText? = null,
    val error: Boolean = false,
) {
    companion object {
        /** A field with nothing typed yet. */
        fun empty(): ModifierColors<String> = ModifierColors("")
    }
}
