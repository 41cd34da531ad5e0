package unnamed

import java.util.Locale

/**
 * A language's name as shown in the settings, written in that language itself
 * (e.g. "English (United States)" for en-US).
 */
object LanguageFormatter {
    fun format(language: Language): String {
        val locale = Locale.forLanguageTag(language.code)
        return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
    }
}
