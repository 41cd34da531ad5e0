/*
 * Serializes and deserializes any JSON element, described as a sealed polymorphic kind. Decoding
 * reads a whole element from a JSON decoder. Encoding first checks that the encoder is a JSON
 * encoder, then passes the value to the serializer for its concrete type: primitive, object or
 * array.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object JsonElementSerializer : KSerializer<JsonElement> {
  override val descriptor: SerialDescriptor = buildSerialDescriptor(
    "kotlinx.serialization.json.JsonElement",
    PolymorphicKind.SEALED,
    emptyArray(),
    DescriptorBuilderAction(2)
  )

  override fun deserialize(decoder: Decoder): JsonElement = decoder.asJsonDecoder().decodeJsonElement()

  override fun serialize(encoder: Encoder, value: JsonElement) {
    encoder.verifyJsonEncoder()
    when (value) {
      is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
      is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
      is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
    }
  }
}
