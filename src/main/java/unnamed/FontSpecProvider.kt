package unnamed

/**
 * Makes the form fields of a state: an empty one, or one holding what was typed, with no error.
 */
object FontSpecProvider {
    fun create(value: String = ""): FontSpec<String> = FontSpec(value)
}
