/*
 * Builds an HTTP request body by encoding the value to a string with the given serializer and the
 * string serializer's format, then tagging it with mediaType.
 */
package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody

class JsonRequestBodyConverter<T>(
    val mediaType: MediaType,
    val serializer: ValueSerializer<T>,
    val stringSerializer: StringSerializer,
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody =
        RequestBody.create(mediaType, stringSerializer.format.encodeToString(serializer, value))
}
