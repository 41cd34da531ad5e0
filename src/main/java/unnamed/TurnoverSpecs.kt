/*
 * Value holder of a Color and a percentage with hand-written equality, hashing and printing.
 */
package unnamed

import androidx.compose.ui.graphics.Color

class TurnoverSpecs(val color: Color, val percentage: Double) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurnoverSpecs) return false
        if (this.color != other.color) {
            return false
        }
        // compareTo counts NaN as equal to NaN and 0.0 as different from -0.0, matching how
        // Double.hashCode behaves.
        return this.percentage.compareTo(other.percentage) == 0
    }

    override fun hashCode(): Int {
        return this.percentage.hashCode() + (this.color.hashCode() * 31)
    }

    override fun toString(): String {
        return "TurnoverSpecs(color=" + this.color + ", percentage=" + this.percentage + ")"
    }
}
