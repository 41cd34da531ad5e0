/*
 * Packs start into the high 32 bits of one Long and end into the low 32 bits, and derives min, max
 * and length whatever the order; reversed marks a start above the end.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
@JvmInline
value class TextRange(val packedValue: Long) {
    /**
     * Masking end to its low 32 bits keeps a negative end from filling start's bits with ones, and
     * toInt on read restores the sign.
     */
    constructor(start: Int, end: Int) : this((start.toLong() shl 32) or (end.toLong() and 4294967295L))

    val isEmpty: Boolean
        get() = (packedValue shr 32).toInt() == (packedValue and 4294967295L).toInt()

    val length: Int
        get() = max - min

    val max: Int
        get() {
            val start = (packedValue shr 32).toInt()
            val end = (packedValue and 4294967295L).toInt()
            return if (start <= end) end else start
        }

    val min: Int
        get() {
            val start = (packedValue shr 32).toInt()
            val end = (packedValue and 4294967295L).toInt()
            return if (start > end) end else start
        }

    /**
     * For example, TextRange(5, 2) gives min 2, max 5, length 3, reversed true and isEmpty false.
     */
    val reversed: Boolean
        get() = (packedValue shr 32).toInt() > (packedValue and 4294967295L).toInt()

    override fun toString(): String =
        "TextRange(" + (packedValue shr 32).toInt() + ", " + (packedValue and 4294967295L).toInt() + ")"

    companion object {
        val ZeroIndex = 0

        val Zero = TextRange(0, 0)
    }
}
