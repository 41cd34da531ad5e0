/*
 * Passes the string map and locale unchanged to CollectionFormatter.
 */
package unnamed

import java.util.Locale

class LocalizedStringMap(
    map: Map<String, String>,
    locale: Locale,
) : CollectionFormatter(map, locale)
