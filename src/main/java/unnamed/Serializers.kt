/*
 * Returns the serializer itself when its descriptor is already nullable, otherwise wraps it in
 * NullableSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
internal fun <T> KSerializer<T>.nullable(): KSerializer<T> =
    (if (descriptor.isNullable) this else NullableSerializer(this)) as KSerializer<T>
