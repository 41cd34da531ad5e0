/*
 * Holds a start and an end Long. The mask argument is not stored.
 */
package unnamed

internal class TimeRange(mask: Int, val start: Long, val end: Long)
