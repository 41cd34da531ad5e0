package unnamed

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * Parses text with one candidate formatter; text the formatter does not fit gives null, so the
 * next candidate can be tried.
 */
class ParseTextLambda(val text: String, val caseIndex: Int) : (DateTimeFormatter) -> ZonedDateTime? {
    override fun invoke(formatter: DateTimeFormatter): ZonedDateTime? = try {
        ZonedDateTime.parse(text, formatter)
    } catch (e: DateTimeParseException) {
        null
    }
}
