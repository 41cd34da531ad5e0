package unnamed

object StringAppender {
    /**
     * Appends the last value and the closing suffix, then returns the built text.
     */
    fun finishWithSuffix(builder: StringBuilder, value: String?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
