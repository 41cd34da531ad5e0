/*
 * Sealed measurement type that is either Undefined or Px, a strictly positive pixel count that is
 * compared by value.
 */
package unnamed

sealed class Dimension {
    /** A measurement that is missing/unknown. */
    object Undefined : Dimension() {
        override fun toString(): String {
            return "Dimension.Undefined"
        }
    }

    /** A measurement in pixels. */
    class Px(val px: Int) : Dimension() {
        init {
            // Zero or a negative count throws IllegalArgumentException at construction, so every
            // Px holds at least 1.
            require(px > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?): Boolean {
            return this === other || (other is Px) && px == other.px
        }

        override fun hashCode(): Int {
            return px
        }

        override fun toString(): String {
            // Prints only the number, so Px(12) prints as 12.
            return px.toString()
        }
    }
}
