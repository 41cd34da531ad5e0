/*
 * Contract for applying a locale, which may be null, and a map of headers.
 */
package unnamed

import java.util.Locale

interface LocalizationSettings {
    fun applyLocale(locale: Locale?)
    fun applyHeaders(headers: Map<String, String>)
}
