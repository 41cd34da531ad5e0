/*
 * Decodes a TransactionDto by reading the JSON "type" field. For payout_blockchain and
 * payment_blockchain it tries the detailed form first and falls back to the plain one; every other
 * type decodes as plain. Encoding writes each value with the serializer of its own subtype.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.TransactionDto.TransactionDetailedDtoV3
import unnamed.TransactionDto.TransactionDtoV3

object TransactionTypeSerializer : KSerializer<TransactionDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TransactionsV3")

    override fun deserialize(decoder: Decoder): TransactionDto {
        // Only JSON input is supported; any other decoder fails with IllegalArgumentException.
        require(decoder is JsonDecoder)
        val element = decoder.decodeJsonElement()
        val jsonObject = element.jsonObject
        // A missing field or a JSON null gives null, which selects the plain form.
        val type = jsonObject["type"]?.jsonPrimitive?.contentOrNull
        return if (type == "payout_blockchain" || type == "payment_blockchain") {
            try {
                decoder.json.decodeFromJsonElement(TransactionDetailedDtoV3.serializer(), element)
            } catch (e: Throwable) {
                decoder.json.decodeFromJsonElement(TransactionDtoV3.serializer(), element)
            }
        } else {
            decoder.json.decodeFromJsonElement(TransactionDtoV3.serializer(), element)
        }
    }

    override fun serialize(encoder: Encoder, value: TransactionDto) {
        when (value) {
            is TransactionDetailedDtoV3 -> encoder.encodeSerializableValue(TransactionDetailedDtoV3.serializer(), value)
            is TransactionDtoV3 -> encoder.encodeSerializableValue(TransactionDtoV3.serializer(), value)
        }
    }
}
