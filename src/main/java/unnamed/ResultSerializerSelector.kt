/*
 * A kotlinx.serialization polymorphic serializer that picks the concrete ResultPayload type by
 * inspecting the JSON before decoding it.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlin.reflect.KClass

class ResultSerializerSelector(baseClass: KClass<ResultPayload>) :
    JsonContentPolymorphicSerializer<ResultPayload>(baseClass) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ResultPayload> {
        // A non-object element makes jsonObject throw.
        val map = element.jsonObject
        val resultNode = map["result"] as? JsonObject
        // Tokens is chosen only when a "result" object has both keys; a missing, non-object or
        // partial result falls back to ProfileData.
        return if (resultNode != null && "token" in resultNode && "refresh_token" in resultNode) {
            Tokens.serializer()
        } else {
            ProfileData.serializer()
        }
    }

    companion object {
        @JvmField
        val instance = ResultSerializerSelector(ResultPayload::class)
    }
}
