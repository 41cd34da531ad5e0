/*
 * A serializer that refuses all use: reading descriptor, serialize and deserialize each throw
 * IllegalStateException. Only childSerializers returns normally, giving a one-element array that
 * holds elementSerializer.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
class UnsupportedSerializer(val elementSerializer: KSerializer<Any>) :
    GeneratedSerializer<Any> {
    /**
     * descriptor is a getter, so the exception comes on every read, not when the serializer is
     * constructed.
     */
    override val descriptor: SerialDescriptor
        get() = throw IllegalStateException("unsupported")

    override fun serialize(encoder: Encoder, value: Any) {
        throw IllegalStateException("unsupported")
    }

    override fun deserialize(decoder: Decoder): Any {
        throw IllegalStateException("unsupported")
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(elementSerializer)
    }
}
