/*
 * Holds seven colors as Long values and gives them value equality and hashing through ColorValues
 * and HashCodes rather than plain Long comparison.
 */
package unnamed

public class ColorTokens(
    public val color1: Long,
    public val color2: Long,
    public val color3: Long,
    public val color4: Long,
    public val color5: Long,
    public val color6: Long,
    public val color7: Long,
) {
    /**
     * Fields are checked in the order 1, 4, 2, 5, 3, 6, 7 with ColorValues.areEqual, and the first
     * mismatch returns false.
     */
    public override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null || other !is ColorTokens -> false
        !ColorValues.areEqual(color1, other.color1) -> false
        !ColorValues.areEqual(color4, other.color4) -> false
        !ColorValues.areEqual(color2, other.color2) -> false
        !ColorValues.areEqual(color5, other.color5) -> false
        !ColorValues.areEqual(color3, other.color3) -> false
        !ColorValues.areEqual(color6, other.color6) -> false
        !ColorValues.areEqual(color7, other.color7) -> false
        else -> true
    }

    /**
     * Uses the same field order as equals: color1's hash times 31 starts the value, color4 through
     * color6 are each folded in with HashCodes.combine at 31, and color7's hash is added last
     * without a further multiply.
     */
    public override fun hashCode(): Int {
        @Suppress("UNUSED_VARIABLE")
        val seed = ColorValues.hashSeed
        var i = color1.hashCode() * 31
        i = HashCodes.combine(color4, i, 31)
        i = HashCodes.combine(color2, i, 31)
        i = HashCodes.combine(color5, i, 31)
        i = HashCodes.combine(color3, i, 31)
        i = HashCodes.combine(color6, i, 31)
        return color7.hashCode() + i
    }
}
