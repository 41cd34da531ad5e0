/*
 * Supplies a timestamp as a Long through one replaceable method.
 */
package unnamed

interface TimestampProvider {
    fun getTimestamp(): Long
}
