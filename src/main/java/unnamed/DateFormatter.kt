/*
 * Two date helpers. One builds a "day month year" header from a payment's creation date. The other
 * turns a skeleton into the locale's best pattern, caches that pattern and passes it to
 * PatternDateFormatter.
 */
package unnamed

import java.time.format.TextStyle
import android.text.format.DateFormat
import java.util.LinkedHashMap
import java.util.Locale

fun WalletPaymentUiModel.formatDate(): PaymentHistoryItem.DateHeader {
    val day = this.model.createdAt?.dayOfMonth
    val month = this.model.createdAt?.month?.getDisplayName(TextStyle.FULL, AppLocale.current.locale)
    val year = this.model.createdAt?.year
    // If createdAt is null, each of the three parts is rendered as the text "null".
    return PaymentHistoryItem.DateHeader("$day $month $year")
}

object DateFormatter {

    fun formatLocalizedDateTime(
        secondsEpoch: Long,
        skeleton: String,
        locale: Locale,
        cache: LinkedHashMap<String, Any>,
    ): String {
        // One cache entry per skeleton and locale, e.g. "yMMMd" in en-US gives "S:yMMMden-US".
        val patternKey = "S:$skeleton${locale.toLanguageTag()}"
        val pattern = cache[patternKey] ?: DateFormat
            .getBestDateTimePattern(locale, skeleton)
            .also { cache[patternKey] = it }
        val format = pattern.toString()
        return PatternDateFormatter.format(
            secondsEpoch,
            format,
            locale,
            cache,
        )
    }
}
