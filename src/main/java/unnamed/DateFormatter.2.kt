package unnamed

import android.text.format.DateFormat
import java.util.LinkedHashMap
import java.util.Locale

object DateFormatter {

    fun formatLocalizedDateTime(
        secondsEpoch: Long,
        skeleton: String,
        locale: Locale,
        cache: LinkedHashMap<String, Any>,
    ): String {
        // The key joins skeleton and locale tag, so each pair resolves its best pattern once. For
        // example, "yMMMd" with "en-US" gives "S:yMMMden-US".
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
