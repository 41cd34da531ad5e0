/*
 * Reads a JSON value as a list of nullable strings, accepting a single primitive or an array, and
 * writes every list as a JSON array. Only JSON encoders and decoders work; any other raises
 * InvalidInputException.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive

object StringListSerializer : KSerializer<List<String?>> {

    /**
     * The element serializer is made nullable so that null array items decode as null.
     */
    private val listSerializer = ListSerializer(String.serializer().nullable())

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = buildSerialDescriptor("NameSerializer", h32.b)

    override fun deserialize(decoder: Decoder): List<String?> {
        val jsonDecoder = decoder as? JsonDecoder ?: throw InvalidInputException("Expected JSON decoder")
        // Example: "a" gives ["a"], ["a", null] gives ["a", null], and a JSON object gives an
        // empty list.
        return when (val element = jsonDecoder.decodeJsonElement()) {
            is JsonPrimitive -> listOf(element.content)
            is JsonArray -> jsonDecoder.json.decodeFromJsonElement(listSerializer, element)
            else -> emptyList()
        }
    }

    override fun serialize(encoder: Encoder, value: List<String?>) {
        val jsonEncoder = encoder as? JsonEncoder ?: throw InvalidInputException("Expected JSON encoder")
        // Encoding goes through the Json instance's own settings, so a one-item list is still
        // written as an array, not a primitive.
        jsonEncoder.encodeJsonElement(jsonEncoder.json.encodeToJsonElement(listSerializer, value))
    }

}
