/*
 * Formats dates and zoned date-times as text, using either a fixed day.month.year pattern or a
 * caller-supplied pattern in a given locale, then uppercases the first character in that locale.
 * Inline overloads supply the system default locale. Two small helpers join a date with a time in
 * the system zone and format a date-time as year-month-day.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * This formatter is shared by every call with a null pattern and is built without the caller's
 * locale. Its output is only digits and dots, so the capitalization step leaves it unchanged.
 */
val defaultFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

fun LocalDate.formatDate(pattern: String?, locale: Locale): String {
    val formatter = if(pattern == null) {
        defaultFormatter
    } else {
        DateTimeFormatter.ofPattern(pattern, locale)
    }

    // Both branches capitalize the first letter before returning.
    return this.format(formatter).replaceFirstChar { it.titlecase(locale) }
}

fun ZonedDateTime.formatDate(pattern: String?, locale: Locale): String {
    val formatter = if(pattern == null) {
        defaultFormatter
    } else {
        DateTimeFormatter.ofPattern(pattern, locale)
    }

    return this.format(formatter).replaceFirstChar { it.titlecase(locale) }
}

@Suppress("NOTHING_TO_INLINE")
inline fun LocalDate.formatDate(pattern: String? = null): String {
    return formatDate(pattern = pattern, locale = Locale.getDefault())
}

@Suppress("NOTHING_TO_INLINE")
inline fun ZonedDateTime.formatDate(pattern: String?): String {
    return formatDate(pattern = pattern, locale = Locale.getDefault())
}

@Suppress("NOTHING_TO_INLINE")
inline fun LocalDate.combineDateTime(time: LocalTime): ZonedDateTime {
    // The system zone is read at each call, so the same date and time can give different instants
    // on differently configured devices.
    return ZonedDateTime.of(this, time, ZoneId.systemDefault())
}

@Suppress("NOTHING_TO_INLINE")
inline fun ZonedDateTime.formatOpenDate(): String {
    // A new formatter is built on every call, and its zero-padded digit output skips the
    // capitalization step.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    return this.format(formatter)
}
