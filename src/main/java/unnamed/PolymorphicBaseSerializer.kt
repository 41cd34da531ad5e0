/*
 * Serializes values of an open hierarchy rooted at baseClass through
 * AbstractPolymorphicSerializer. The type overrides only the descriptor and toString. The
 * descriptor is built once on first access and describes two elements: a "type" string and a
 * contextual "value".
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

@OptIn(InternalSerializationApi::class)
class PolymorphicSerializer<T : Any>(override val baseClass: KClass<T>) :
    AbstractPolymorphicSerializer<T>() {

    /**
     * The private initializer sets this to an empty list, and the descriptor builder copies it
     * into the descriptor's annotations.
     */
    private var classAnnotations: List<Annotation> = emptyList()

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", serialDescriptor<String>())

            // The contextual kind leaves the value's concrete serializer to be chosen at runtime.
            val elementDescriptor = buildSerialDescriptor("value", SerialKind.CONTEXTUAL)
            element("value", elementDescriptor)

            annotations = classAnnotations
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
