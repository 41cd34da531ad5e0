/*
 * Chooses the concrete TransactionDetails serializer by which key a JSON object contains, and
 * exposes one shared instance bound to TransactionDetails.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * Transaction polymorphic serializer.
 */
class TransactionPolymorphicSerializer(baseClass: KClass<TransactionDetails>)
    : ContentBasedSerializer<TransactionDetails>(baseClass) {

    override fun selectDeserializer(json: JsonNode): ValueSource<TransactionDetails> {
        val element = JsonNodes.asJsonObject(json)
        // The link key is tested first, so an object with both keys deserializes as Link. An
        // object with neither key throws InvalidInputException.
        return when {
            element.containsKey("link") -> TransactionDetails.Link.Companion.serializer()
            element.containsKey("travel_rule_transaction_id") -> TransactionDetails.TravelRule.Companion.serializer()
            else -> throw InvalidInputException("Unknown type: $element")
        }
    }

    companion object {
        @JvmField
        val instance: TransactionPolymorphicSerializer =
            TransactionPolymorphicSerializer(TransactionDetails::class)
    }
}
