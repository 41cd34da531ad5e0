package unnamed

/**
 * Ends a generated toString: appends the value, then the closing suffix, and builds the string.
 */
object StringBuilderUtils {
    fun appendAndBuild(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    fun finish(suffix: String, builder: StringBuilder, value: Any?): String =
        builder.append(value).append(suffix).toString()

    fun appendWithSuffix(suffix: String, builder: StringBuilder, value: Any?): String = finish(suffix, builder, value)
}
