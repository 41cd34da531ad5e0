/*
 * Wraps a Long as an ordered time mark and computes the time elapsed since a nanosecond reading
 * taken relative to StartTime.startNanos. Infinite marks give infinite durations. When the plain
 * subtraction overflows, the difference is rebuilt from whole milliseconds plus a nanosecond
 * remainder.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@JvmInline
value class MonotonicTimeMark(private val value: Long) : Comparable<MonotonicTimeMark> {
    override fun compareTo(other: MonotonicTimeMark): Int = value.compareTo(other.value)

    companion object {
        @JvmStatic
        fun elapsedSince(param: Long): Duration {
            val now = System.nanoTime() - StartTime.startNanos
            val unit = DurationUnit.NANOSECONDS
            // Отметка равна Long.MIN_VALUE или Long.MAX_VALUE, то есть бесконечна
            if ((param - 1L) or 1L == Long.MAX_VALUE) {
                return -(if (param < 0L) -Duration.INFINITE else Duration.INFINITE)
            }
            val diff = now - param
            // Разность переполнила Long
            if (((diff xor now) and (diff xor param).inv()) < 0L) {
                val millisUnit = DurationUnit.MILLISECONDS
                // The split works like this: with now 2,500,000 and param -1,500,000, whole millis
                // are 2 - (-1) = 3 and the remainder is 500,000 - (-500,000) ns, so the result is
                // 4 ms.
                if (unit < millisUnit) {
                    val unitsInMilli = unit.toTimeUnit().convert(1L, millisUnit.toTimeUnit())
                    val wholeMillis = now / unitsInMilli - param / unitsInMilli
                    val remainder = now % unitsInMilli - param % unitsInMilli
                    return wholeMillis.toDuration(millisUnit) + remainder.toDuration(unit)
                }
                return -(if (diff < 0L) -Duration.INFINITE else Duration.INFINITE)
            }
            return diff.toDuration(unit)
        }
    }
}
