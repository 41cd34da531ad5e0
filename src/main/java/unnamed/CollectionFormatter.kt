package unnamed

import java.util.Locale

/**
 * Strings that override the bundled ones, keyed by resource entry name, and the locale they are
 * formatted in. Both functions return null for a key the map lacks, so callers fall back to the
 * bundled resource.
 */
open class CollectionFormatter(
    val map: Map<String, String>,
    val locale: Locale,
) {
    fun lookup(key: String): String? = map[key]

    fun format(key: String, args: List<Any?>): String? =
        map[key]?.let { String.format(locale, it, *args.toTypedArray()) }
}
