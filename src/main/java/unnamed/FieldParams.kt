package unnamed

/**
 * One row of a details list: its title ([id]) and its value, "-" when null. The kinds differ in
 * what the row offers besides the text (copying the value).
 */
sealed interface FieldParams {
    val id: UiText
    val value: UiText?

    /** The value as plain text. */
    data class Plain(override val id: UiText, override val value: UiText?) : FieldParams

    /** The value with a copy button. */
    data class Copy(override val id: UiText, override val value: UiText?) : FieldParams
}
