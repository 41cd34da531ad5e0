/*
 * Formats a nullable timestamp with one of three stored patterns through DateFormatter, and passes
 * the same cache map to every call. Equality and hashing depend only on the three patterns.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.Locale

class LocalizedPatternFormatter(
    /**
     * Паттерн форматирования
     */
    val pattern: String,
    val shortPattern: String,
    val longPattern: String,
) : DatePatternFormatter {

    val cache = LinkedHashMap<Any, Any>()

    override fun format(value: Long?, locale: Locale): String {
        // The !! operator throws on a null value, whereas formatWithStyle returns null for it.
        return DateFormatter
            .formatLocalizedDateTime(value!!, pattern, locale, cache)
    }

    override fun formatWithStyle(
        value: Long?,
        locale: Locale,
        isLowerStyle: Boolean,
    ): String? {
        value ?: return null
        // true selects longPattern; false selects shortPattern.
        val pattern = if (isLowerStyle) longPattern else shortPattern
        return DateFormatter
            .formatLocalizedDateTime(value, pattern, locale, cache)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LocalizedPatternFormatter) return false
        return pattern == other.pattern
                && shortPattern == other.shortPattern
                && longPattern == other.longPattern
    }

    override fun hashCode(): Int {
        // Uses only the three patterns, like equals, so the cache's contents never affect equality
        // or the hash.
        var res = pattern.hashCode()
        res = HashCombiner2.combine(res * 31, 31, shortPattern)
        res += longPattern.hashCode()
        return res
    }
}
