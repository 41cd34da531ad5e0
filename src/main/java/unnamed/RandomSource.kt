/*
 * Defines a source of random numbers whose range helpers are built only on nextInt, nextLong and
 * nextBits. The companion is the default instance: it forwards calls to a platform source chosen
 * once from the SDK version. It serializes as a marker object that resolves back to the companion.
 */
package unnamed

import java.io.Serializable

abstract class RandomSource {
    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextInt(): Int

    abstract fun nextLong(): Long

    open fun nextIntInRange(from: Int, until: Int): Int {
        if (until <= from) throw IllegalArgumentException("Random range is empty: [$from, $until).")
        val n = until - from
        // n == Int.MIN_VALUE means the width is exactly 2^31 after overflow, as in [Int.MIN_VALUE,
        // 0). Any other negative n means the width exceeds Int.
        if (n > 0 || n == Int.MIN_VALUE) {
            val r = if ((-n and n) == n) { // n is a power of two
                // For example, n = 8 has 28 leading zeros, so 3 bits give 0..7 with no bias.
                nextBits(31 - Integer.numberOfLeadingZeros(n))
            } else {
                var bits: Int
                var v: Int
                do {
                    bits = nextInt() ushr 1
                    v = bits % n
                } while (bits - v + (n - 1) < 0) // Ignore results near overflow.
                v
            }
            return from + r
        } else {
            while (true) {
                // The range is wider than Int allows: retry until the value lands inside it
                val rnd = nextInt()
                if (from <= rnd && rnd < until) return rnd
            }
        }
    }

    /** Returns a value in [-100, 100). */
    open fun nextLongInRange(): Long {
        var bits: Long
        var v: Long
        do {
            bits = nextLong() ushr 1
            v = bits % 200L
        } while (bits - v + 199L < 0L)
        // Uses the same rejection loop as the Int case with n = 200, then shifts 0..199 down by
        // 100.
        return -100L + v
    }

    companion object Default : RandomSource(), Serializable {
        @JvmField
        val defaultRandom: PlatformRandomSource =
            PlatformInfo.SdkVersion.value.let { sdkVersion ->
                if (sdkVersion != null && sdkVersion < 34) {
                    LegacyRandomSource()
                } else {
                    ThreadLocalRandomSource()
                }
            }

        /**
         * Serialization writes SerializedDefault in place of the companion, and its readResolve
         * returns the companion. Deserializing therefore yields the existing instance.
         */
        private fun writeReplace(): Any = SerializedDefault

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextIntInRange(from: Int, until: Int): Int = defaultRandom.nextIntInRange(from, until)

        override fun nextLong(): Long = defaultRandom.nextLong()

        override fun nextLongInRange(): Long = throw NullPointerException()

        object SerializedDefault : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = RandomSource
        }
    }
}
