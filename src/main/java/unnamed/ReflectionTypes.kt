/*
 * Converts Kotlin reflection types into JVM reflection Type objects and formats JVM types as
 * readable names. toJavaType resolves a classifier to a Class, then handles arrays itself and
 * passes generic classes to toJavaClassType. That function builds a jU1 with an owner chain and
 * maps each argument through toJavaTypeArgument. toJavaTypeArgument recurses back into toJavaType
 * with boxing on.
 */
package unnamed

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Kotlin reflection type -> JVM [Type] conversion.
 */
object ReflectionTypes {
    fun typeName(type: Type): String =
        when (type) {
            is Class<*> ->
                if (type.isArray) {
                    // The sequence follows componentType until it is null. For int[][] it yields
                    // int[][], int[] and int, so the name is "int" plus two "[]".
                    val unwrap = generateSequence<Class<*>>(type) { it.componentType }
                    unwrap.last().name + "[]".repeat(unwrap.count() - 1)
                } else {
                    type.name
                }
            else -> type.toString()
        }

    fun toJavaType(
        type: KType,
        boxInlineClassesAndUnwrapNonInline: Boolean,
    ): Type {
        val classifier = type.classifier
        if (classifier is KTypeParameter) {
            // Type parameters are wrapped in N63 and never resolved to a class.
            return N63(classifier)
        }

        if (classifier !is KClass<*>) throw UnsupportedOperationException("Unsupported type classifier: $type")

        var javaType: Type
        var klass: Class<*>

        // With the flag set, Int maps to java.lang.Integer through javaObjectType. Without it,
        // classifier.java gives the primitive int.
        if (boxInlineClassesAndUnwrapNonInline) {
            klass = classifier.javaObjectType
            javaType = klass
        } else {
            klass = classifier.java
            javaType = klass
        }
        val arguments = type.arguments

        // A type with no arguments stays as its raw class.
        if (arguments.isEmpty()) return javaType

        if (klass.isArray) {
            val arrayElementType = klass.componentType
            // Arrays with a primitive component keep the plain array class whatever the argument
            // says.
            if (arrayElementType.isPrimitive) return javaType
            val argument =
                arguments.singleOrNull() ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
            val projection = argument.variance
            // Invariant and out elements are converted without boxing. Only a non-Class result,
            // such as a parameterized element, is wrapped in lP0. In and star projections keep the
            // raw array class.
            when (projection) {
                KVariance.INVARIANT, KVariance.OUT -> {
                    val argumentType = toJavaType(argument.type!!, false)
                    if (argumentType !is Class<*>) javaType = lP0(argumentType)
                }
                KVariance.IN -> javaType = klass
                null -> Unit // star projection
            }
            return javaType
        } else {
            javaType = toJavaClassType(klass, arguments)
            return javaType
        }
    }

    // For a non-static inner class, the trailing arguments belong to the owner class.
    fun toJavaClassType(
        klass: Class<*>,
        arguments: List<KTypeProjection>,
    ): jU1 {
        val ownerClass = klass.declaringClass

        if (ownerClass == null) {
            return jU1(klass, null, arguments.map(::toJavaTypeArgument))
        }

        if (Modifier.isStatic(klass.modifiers)) {
            return jU1(klass, ownerClass, arguments.map(::toJavaTypeArgument))
        }

        // For Outer<A>.Inner<B> the arguments arrive as [B, A]. Inner has one parameter, so it
        // takes [B], and [A] goes recursively to Outer.
        val ownerClassParametersCount = klass.typeParameters.size
        val owner = toJavaClassType(ownerClass, arguments.subList(ownerClassParametersCount, arguments.size))
        return jU1(klass, owner, arguments.subList(0, ownerClassParametersCount).map(::toJavaTypeArgument))
    }

    /**
     * Arguments are always converted with boxing on, since JVM generic arguments cannot be
     * primitive. In puts the type in ej3's second slot, out puts it in the first, and a star
     * projection yields ej3.c.
     */
    fun toJavaTypeArgument(argument: KTypeProjection): Type {
        when (argument.variance) {
            KVariance.IN -> return ej3(null, toJavaType(argument.type!!, true))
            KVariance.INVARIANT -> return toJavaType(argument.type!!, true)
            KVariance.OUT -> return ej3(toJavaType(argument.type!!, true), null)
            null -> return ej3.c
        }
    }
}
