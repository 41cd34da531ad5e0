/*
 * Converts JsonObject to and from a map of String keys to JsonElement values by delegating both
 * directions to MapSerializer. Each direction calls verify() on the encoder or decoder before
 * delegating. The descriptor reports MAP kind under the JsonObject serial name and forwards index,
 * annotation, descriptor and optionality lookups to the map serializer's own descriptor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.builtins.serializer

internal object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonObjectDescriptor

    override fun deserialize(decoder: Decoder): JsonObject {
        decoder.verify()
        // The map serializer yields a plain Map, which is wrapped so callers get a JsonObject
        // rather than a raw map.
        return JsonObject(MapSerializer(String.serializer(), JsonElementSerializer).deserialize(decoder))
    }

    override fun serialize(encoder: Encoder, value: JsonObject) {
        encoder.verify()
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }
}

private object JsonObjectDescriptor : SerialDescriptor {
    /**
     * Built once when the object is first used. The element lookups below read from it, so they
     * answer exactly as a String-to-JsonElement map would.
     */
    private val delegate = MapSerializer(String.serializer(), JsonElementSerializer).descriptor

    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    override val kind: SerialKind get() = StructureKind.MAP
    /**
     * A map descriptor has two element slots, one for the key and one for the value.
     */
    override val elementsCount: Int = 2
    /**
     * Names are the indexes as text, so index 0 is named "0" and index 1 is named "1".
     */
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = delegate.isElementOptional(index)
}
