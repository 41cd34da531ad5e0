/*
 * Wall-clock time in microseconds: 5 ms reads as 5,000, so the last three digits are always zero.
 */
package unnamed

object SystemMicrosClock : Clock {
    override fun currentMicros(): Long = System.currentTimeMillis() * 1_000L
}
