/*
 * Parses a value into a Uri after casting it to String; a null or non-String value fails the cast.
 */
package unnamed

import android.net.Uri

internal class UriParser : ValueConverter {
    override fun convert(value: Any?, context: ConversionContext): Uri? = Uri.parse(value as String)
}
