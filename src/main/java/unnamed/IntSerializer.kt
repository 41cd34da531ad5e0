/*
 * Serializes Int values as a primitive INT under the serial name kotlin.Int. It passes the value
 * straight to encodeInt and reads it back with decodeInt, with no conversion.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Int): Unit = encoder.encodeInt(value)

    override fun deserialize(decoder: Decoder): Int = decoder.decodeInt()
}
