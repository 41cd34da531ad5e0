/*
 * Reads and writes a code-confirmation error that arrives as either a JSON object or a JSON array
 * of strings. These map to CodeValue.Body and CodeValue.Messages. Decoding is lenient: a non-JSON
 * decoder, any other JSON shape or any failure while mapping the element yields null. Encoding
 * writes the matching JSON shape back.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

object UnifiedCodeConfirmErrorSerializer : KSerializer<CodeValue?> {
    /**
     * The descriptor declares no elements, because both directions work on whole JSON elements
     * instead of fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("UnifiedCodeConfirmError")

    override fun deserialize(decoder: Decoder): CodeValue? {
        // The element is read outside runCatching, so an error while reading the raw JSON still
        // reaches the caller.
        val jsonDecoder = decoder as? JsonDecoder ?: return null
        val element = jsonDecoder.decodeJsonElement()
        // Catches every exception thrown inside, including the SerializationException from the
        // else branch, and turns it into null.
        return runCatching {
            when (element) {
                is JsonObject -> {
                    val json = jsonDecoder.json
                    // Decodes with the decoder's own Json instance.
                    val objectError = json.decodeFromJsonElement(CodeErrorField.serializer(), element)
                    CodeValue.Body(objectError)
                }

                is JsonArray -> {
                    // jsonPrimitive throws for a nested object or array, which makes the whole
                    // result null. A JSON null item becomes the text "null", so ["bad code", 5]
                    // gives Messages of "bad code" and "5".
                    val values = element.map { item ->
                        item.jsonPrimitive.content
                    }
                    CodeValue.Messages(values)
                }

                else -> throw SerializationException("Unexpected JSON type: $element")
            }
        }.getOrNull()
    }

    override fun serialize(encoder: Encoder, value: CodeValue?) {
        // Failures, including a non-JSON encoder, are passed on to the caller.
        val jsonEncoder = encoder as? JsonEncoder ?: throw SerializationException("Expected JsonEncoder")
        // A null value is written as JSON null.
        when (value) {
            is CodeValue.Body -> {
                // The body is encoded with JsonDefaults.json rather than the encoder's own Json
                // instance.
                val json = JsonDefaults.json
                val jsonElement = json.encodeToJsonElement(CodeErrorField.serializer(), value.body)
                jsonEncoder.encodeJsonElement(jsonElement)
            }

            is CodeValue.Messages -> {
                // Every message becomes a JSON string, so a Messages value decodes back to an
                // equal list.
                val elements = value.messages.map { item ->
                    JsonPrimitive(item)
                }
                val array = JsonArray(elements)
                jsonEncoder.encodeJsonElement(array)
            }

            null -> jsonEncoder.encodeNull()

            else -> {}
        }
    }
}
