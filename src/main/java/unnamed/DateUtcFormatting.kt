package unnamed

import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The instant as UTC date and time, in the "yyyy-MM-dd HH:mm:ss" form the request bodies take.
 */
fun ZonedDateTime.formatToUTC(): String =
    withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
