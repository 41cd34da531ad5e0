package unnamed

/** Starting values of form fields. */
object InputValues {
    /** An empty field without an error. */
    fun create(): InputValue<String> = InputValue("")
}
