/*
 * Serializer for kotlin.Nothing. Because the type has no values, decoding and encoding both throw
 * InvalidInputException instead of reading or writing anything.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NothingSerializer : KSerializer<Nothing>
{
    override val descriptor: SerialDescriptor = NothingDescriptor.INSTANCE
    
    override fun deserialize(decoder: Decoder): Nothing =
        throw InvalidInputException("'kotlin.Nothing' does not have instances")
    
    override fun serialize(encoder: Encoder, value: Nothing): Unit =
        throw InvalidInputException("'kotlin.Nothing' cannot be serialized")
    
}
