/*
 * Writes a value of T to an encoder, as described by its SerialDescriptor.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

interface Serializer2<T> {
    val descriptor: SerialDescriptor
    fun serialize(encoder: Encoder, value: T)
}
