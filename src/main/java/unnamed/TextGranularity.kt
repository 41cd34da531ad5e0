/*
 * Wraps an Int as a text granularity without boxing; toString names -1 through 3 and returns
 * Invalid for any other value.
 */
package unnamed

@kotlin.jvm.JvmInline
public value class TextGranularity internal constructor(private val value: Int) {
    public override fun toString(): String =
        when (value) {
            -1 -> "Unspecified"
            0 -> "None"
            1 -> "Characters"
            2 -> "Words"
            3 -> "Sentences"
            else -> "Invalid"
        }
}
