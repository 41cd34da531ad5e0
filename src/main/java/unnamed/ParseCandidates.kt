package unnamed

import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * The formats a server date-time may come in, tried in this order: ISO with offset or zone, then
 * the plain "yyyy-MM-dd HH:mm:ss" form, read in the device's zone.
 */
object ParseCandidates : Iterable<DateTimeFormatter> {
    private val formatters = listOf(
        DateTimeFormatter.ISO_ZONED_DATE_TIME,
        DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault()),
    )

    override fun iterator(): Iterator<DateTimeFormatter> = formatters.iterator()
}

/**
 * Lazily applies parse to each candidate, dropping the ones it gives null for.
 */
fun <T, R : Any> mapCandidates(candidates: Iterable<T>, parse: (T) -> R?): Sequence<R> =
    candidates.asSequence().mapNotNull(parse)

/**
 * The first parsed value, or null when no candidate parsed; later candidates are not tried.
 */
fun <R> selectCandidate(parsed: Sequence<R>): R? = parsed.firstOrNull()
