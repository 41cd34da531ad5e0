/*
 * Wraps an integer as an inline hyphenation setting with three named values, None, Auto and
 * Unspecified, and a readable toString.
 */
package unnamed

@kotlin.jvm.JvmInline
value class Hyphens internal constructor(@Suppress("unused") private val value: Int) {
    companion object {
        val None = Hyphens(0x1)
        val Auto = Hyphens(0x2)
        val Unspecified = Hyphens(Int.MIN_VALUE)
    }

    /**
     * Any other wrapped integer prints as Invalid.
     */
    override fun toString(): String = when (this) {
        None -> "Hyphens.None"
        Auto -> "Hyphens.Auto"
        Unspecified -> "Hyphens.Unspecified"
        else -> "Invalid"
    }
}
