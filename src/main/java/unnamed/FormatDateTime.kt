package unnamed

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** This date-time (ISO, with its zone or offset) in [pattern]; a text that isn't one stays as it is. */
fun String.formatDateTime(pattern: String): String =
    runCatching { ZonedDateTime.parse(this).format(DateTimeFormatter.ofPattern(pattern)) }.getOrDefault(this)
