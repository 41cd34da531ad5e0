/*
 * Holds five floats with field-by-field equality and a hash built from all five. equals compares
 * the fields in declaration order through Zs0.a and stops at the first pair that fails. hashCode
 * folds the fields in the same order with FloatHash.combine and a multiplier of 31, and adds the
 * fifth field's hash last.
 */
package unnamed

class FiveFloats(val first: Float, val second: Float, val third: Float, val fourth: Float, val fifth: Float) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Any other type, including null, falls through to false.
        if (other is FiveFloats) {
            val first: Float = this.first
            val otherFirst: Float = other.first
            val firstEquals: Boolean = Zs0.a(first, otherFirst)
            if (!firstEquals) {
                return false
            }

            val second: Float = this.second
            val otherSecond: Float = other.second
            val secondEquals: Boolean = Zs0.a(second, otherSecond)
            if (!secondEquals) {
                return false
            }

            val third: Float = this.third
            val otherThird: Float = other.third
            val thirdEquals: Boolean = Zs0.a(third, otherThird)
            if (!thirdEquals) {
                return false
            }

            val fourth: Float = this.fourth
            val otherFourth: Float = other.fourth
            val fourthEquals: Boolean = Zs0.a(fourth, otherFourth)
            if (!fourthEquals) {
                return false
            }

            val fifth: Float = this.fifth
            val otherFifth: Float = other.fifth
            val fifthEquals: Boolean = Zs0.a(fifth, otherFifth)
            if (!fifthEquals) {
                return false
            }

            // Reached only when all five pairs passed the comparison.
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        // Starts from the first field's hash times 31; each combine then takes the running value,
        // the next field and 31.
        val combined = FloatHash.combine(
            FloatHash.combine(
                FloatHash.combine(java.lang.Float.hashCode(this.first) * 31, this.second, 31),
                this.third,
                31
            ),
            this.fourth,
            31
        )
        // The fifth field's hash is added without a further multiply.
        return java.lang.Float.hashCode(this.fifth) + combined
    }

}
