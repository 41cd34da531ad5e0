/*
 * Resolves kotlinx.serialization strategies from five maps keyed by class. One map gives direct
 * class serializers, and two give serializers for a polymorphic base, either by concrete class or
 * by serialized name. The last two hold default providers for each polymorphic direction. Each
 * polymorphic lookup tries the registered entry first, then the default function, and returns null
 * when neither exists.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy

class SerializerLookup(
    val classSerializers: Map<*, *>,
    val polymorphicSerializers: Map<*, *>,
    val polymorphicDefaults: Map<*, *>,
    val deserializerNames: Map<*, *>,
    val deserializerDefaults: Map<*, *>
) : SerializerRegistry(27) {

    override fun <T : Any> getPolymorphic(baseClass: KClass<in T > , value: T ): SerializationStrategy<T>? {
        // Returns null for a value that is not a subtype of baseClass before any map is read.
        if (!baseClass.isInstance(value)) return null

        val secondMap = polymorphicSerializers[baseClass] as Map<*, *>?
        val registered = secondMap?.get(value::class) as KSerializer<T>?

        if (registered != null) return registered

        // The safe cast yields null when no default is stored, so the method then returns null
        // rather than throwing.
        val defaultProvider = polymorphicDefaults[baseClass] as? Function1<@ParameterName(name = "it") Any?, SerializationStrategy<T>?>
        return defaultProvider?.invoke(value)
    }

    override fun <T : Any> getClassSerializer(kClass: KClass< T > , list: List<KSerializer<*>>): KSerializer<T>? {
        // The provider receives the serializers for the type arguments, so one entry can serve
        // each generic use.
        val firstMap = classSerializers[kClass] as SerializerProvider?
        return firstMap?.serializerFor(list) as KSerializer<T>?
    }

    override fun <T : Any> getDeserializerForName(baseClass: KClass<in T > , serializedName: String): DeserializationStrategy<T>? {
        val secondMap = deserializerNames[baseClass] as Map<*, *>?
        val registered = secondMap?.get(serializedName) as KSerializer<T>?
        if (registered != null) return registered

        // The default receives the unmatched name, so it can pick a strategy from that name.
        val defaultProvider = deserializerDefaults[baseClass] as? Function1<@ParameterName(name = "it") String?, DeserializationStrategy<T>?>
        return defaultProvider?.invoke(serializedName)
    }
}
