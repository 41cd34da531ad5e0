/*
 * Serializes a nullable value by writing a not-null mark before delegating to the wrapped
 * serializer, or by writing null instead. Its descriptor wraps the inner serializer's descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public class NullableSerializer<T>(
    private val valueSerializer: KSerializer<T>
) : KSerializer<T?> {

    override val descriptor: SerialDescriptor =
        NullableSerialDescriptor(valueSerializer.descriptor)

    override fun deserialize(decoder: Decoder): T? {
        // The not-null mark is read first, mirroring serialize, so the wrapped serializer never
        // sees a null.
        return if (decoder.decodeNotNullMark()) decoder.decodeSerializableValue(valueSerializer) else decoder.decodeNull()
    }

    override fun serialize(encoder: Encoder, value: T?) {
        if (value != null) {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(valueSerializer, value)
        } else
            encoder.encodeNull()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality depends only on the wrapped serializer, matching hashCode, so wrappers of equal
        // serializers are interchangeable.
        if (other == null || javaClass != other.javaClass) return false

        other as NullableSerializer<*>

        if (valueSerializer != other.valueSerializer) return false

        return true
    }

    override fun hashCode(): Int {
        return valueSerializer.hashCode()
    }
}
