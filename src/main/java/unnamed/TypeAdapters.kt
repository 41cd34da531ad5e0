/*
 * Maps Java reflection Types to kotlinx.serialization serializers. adapterFor dispatches on the
 * kind of Type. Object and generic arrays become ArrayDescriptorSerializer over a component
 * serializer, and parameterized sets, lists, maps, entries, pairs and triples become the built-in
 * serializers. Everything else goes to createAdapter, which tries the class's generated
 * serializer, then builtInSerializers, then the module's contextual serializers, and lastly a
 * polymorphic serializer for interfaces. adapterFor calls itself on component and argument types.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.Collection
import java.util.Map
import java.util.Set
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/**
 * Erases a Type to a class. List<String> gives List, "? extends Number" gives Number, and
 * List<String>[] gives List, the component's class rather than an array class. single() throws
 * unless the wildcard has exactly one upper bound.
 */
fun Type.toRawClass(): Class<*> {
    return when (this) {
        is Class<*> -> this
        is ParameterizedType -> rawType.toRawClass()
        is WildcardType -> upperBounds.single().toRawClass()
        is GenericArrayType -> genericComponentType.toRawClass()
        else -> throw IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $this has type ${this::class}")
    }
}

/**
 * Returns null only for a non-interface class that has no generated, built-in or contextual
 * serializer.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> createAdapter(mod: SerializersModule, type: Class<T>, typeArguments: List<KSerializer<Any?>>): KSerializer<T>? {
    // The generated serializer comes first and receives the argument serializers.
    type.serializerOrNull(*typeArguments.toTypedArray())?.let { return it }
    val kClass = type.kotlin
    // builtInSerializers is keyed by KClass; a hit is cast unchecked.
    builtInSerializers[kClass]?.let { return it as KSerializer<T> }
    // A contextual registration wins over the polymorphic fallback, which is used only for
    // interfaces.
    return mod.getContextual(kClass, typeArguments) ?: if (type.isInterface) PolymorphicSerializer(type.kotlin) else null
}

/**
 * Resolves a serializer for [javaType]. When [isInterface] is true, element and type argument serializers
 * are taken from [serializer] and a missing one throws; otherwise a missing one makes the result null.
 */
@Suppress("UNCHECKED_CAST")
fun SerializersModule.adapterFor(javaType: Type, isInterface: Boolean): KSerializer<Any?>? {
    return when (javaType) {
        is GenericArrayType -> {
            // A wildcard component is replaced by its single upper bound before lookup.
            val compType = javaType.genericComponentType.let { if (it is WildcardType) it.upperBounds.single() else it }
            // In interface mode serializer() throws when nothing is found; otherwise a missing
            // component makes the whole result null.
            val compAdapter =
                if (isInterface) this.serializer(compType) else adapterFor(compType, false)
                    ?: return null
            // For List<String>[] the component is the ParameterizedType List<String>, so the
            // element KClass is List.
            val elemKClass = when (compType) {
                is ParameterizedType -> (compType.rawType as Class<*>).kotlin
                is KClass<*> -> compType
                else -> error("unsupported type in GenericArray: ${compType::class}")
            }
            ArrayDescriptorSerializer(
                elemKClass, compAdapter
                    as KSerializer<Any>
            ) as KSerializer<Any?>
        }
        is Class<*> -> {
            val type = javaType as Class<Any>
            // Primitive arrays such as int[] skip this branch and reach createAdapter as the array
            // class itself. An object array such as String[] wraps String's serializer.
            if (type.isArray && !type.componentType.isPrimitive) {
                val compType = type.componentType
                val compAdapter =
                    if (isInterface) this.serializer(compType) else adapterFor(compType, false)
                        ?: return null

                val compClass = compType.kotlin
                ArrayDescriptorSerializer(
                    compClass,
                    compAdapter as KSerializer<Any>
                ) as KSerializer<Any?>
            } else {
                // Plain classes resolve with no type arguments.
                createAdapter(this, type, emptyList()) as KSerializer<Any?>?
            }
        }
        is ParameterizedType -> {
            // The raw class, for example Map for Map<String, Int>, drives the container checks
            // below.
            val type = javaType.rawType as Class<Any>

            // Every argument is resolved before the container is chosen: for Map<String, Int>,
            // String and then Int.
            val typeArguments = if (isInterface) {
                javaType.actualTypeArguments.map { this.serializer(it) as KSerializer<Any?> }
            } else {
                // The return inside map makes adapterFor return null as soon as any argument has
                // no serializer.
                javaType.actualTypeArguments.map { adapterFor(it, false) ?: return null }
            }

            when {
                // The checks run in this order, so a Set, though also a Collection, gets
                // SetSerializer, while a List or any other Collection gets ListSerializer.
                Set::class.java.isAssignableFrom(type) -> SetSerializer(
                    typeArguments[0]
                ) as KSerializer<Any?>
                List::class.java.isAssignableFrom(type) || Collection::class.java.isAssignableFrom(type) -> ListSerializer(
                    typeArguments[0]
                ) as KSerializer<Any?>
                Map::class.java.isAssignableFrom(type) -> MapSerializer(
                    typeArguments[0], typeArguments[1]
                ) as KSerializer<Any?>
                Map.Entry::class.java.isAssignableFrom(type) -> MapEntrySerializer(
                    typeArguments[0], typeArguments[1]
                ) as KSerializer<Any?>
                // Pair reads argument serializers 0 and 1, and Triple reads 0 to 2.
                Pair::class.java.isAssignableFrom(type) -> PairSerializer(
                    typeArguments[0], typeArguments[1]
                ) as KSerializer<Any?>
                Triple::class.java.isAssignableFrom(type) -> TripleSerializer(
                    typeArguments[0], typeArguments[1], typeArguments[2]
                ) as KSerializer<Any?>
                else -> createAdapter(
                    this,
                    type,
                    typeArguments
                ) as KSerializer<Any?>?
            }
        }
        is WildcardType -> {
            // Always resolved with isInterface true, so nested element and argument lookups use
            // serializer() even when the caller passed false.
            adapterFor(javaType.upperBounds.single(), true)
        }
        else -> throw IllegalArgumentException("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument $javaType has type ${javaType::class}")
    }
}
