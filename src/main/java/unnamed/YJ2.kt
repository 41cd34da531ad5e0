/*
 * Serializes strings as primitives. Encoding writes the value as it is, and decoding reads back a
 * single string.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object YJ2 : KSerializer<String> {
    /**
     * The descriptor is built through R52 with the serial name kotlin.String and the STRING
     * primitive kind.
     */
    override val descriptor: SerialDescriptor = R52("kotlin.String", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String = decoder.decodeString()

    override fun serialize(
        encoder: Encoder,
        value: String,
    ) {
        encoder.encodeString(value)
    }
}
