/*
 * Builds a reflected type for a classifier that takes no type arguments.
 */
package unnamed

import java.util.ArrayList

object KotlinTypeCreator {
    /**
     * Создает Kotlin тип для классификатора типа.
     * 
     * @param classifier классификатор типа
     * @param isNullable является ли тип nullable
     * @return Kotlin тип
     */
    @JvmStatic
    fun createType(
        classifier: ClassifierHolder,
        isNullable: Boolean,
    ): ReflectedType {
        val arguments = emptyList<Any?>()
        // A classifier without a descriptor cannot be turned into a type.
        val descriptor = classifier.descriptor
            ?: throw IllegalStateError("Cannot create type for an unsupported classifier: $classifier (${ClassifierHolder::class.java})")
        
        val constructor = descriptor.typeConstructorInfo()
        val parameters = constructor.parameters
        // Only non-generic classes are accepted; a class with one type parameter fails with
        // "declares 1 type parameters, but 0 were provided."
        if (parameters.size != 0) throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but 0 were provided.")
        val attributes = KeyIndexedMap.EMPTY
        constructor.parameters
        // The type is built with empty attributes, an empty argument list and the requested
        // nullability.
        val simpleType = KotlinTypeBuilder.createSimpleType(
            attributes,
            constructor,
            ArrayList<Any?>(arguments.size),
            isNullable,
            null,
        )
        // Wraps the simple type with a null second argument.
        return ReflectedType(simpleType, null)
    }
}
