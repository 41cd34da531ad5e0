/*
 * Wraps a Java reflection array type and works out its element type once, at construction, as the
 * matching reflection wrapper. A GenericArrayType or an array Class is accepted, and nested arrays
 * recurse one dimension at a time. Any other type is rejected with IllegalArgumentException.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class GenericArrayTypeImpl(override val type: Type) : ReflectType(), ArrayTypeElement {
    override val componentType: ReflectType
    /**
     * No annotations are collected, whatever the source type carries.
     */
    override val annotations: Collection<AnnotationElement> = emptyList()

    init {
        // For example, int[][] gives a nested instance whose own component is the primitive int,
        // and String[] gives a classifier wrapper for String.
        componentType = when (type) {
            is GenericArrayType -> {
                val componentType = type.genericComponentType
                when {
                    componentType is Class<*> && componentType.isPrimitive -> PrimitiveReflectType(componentType)
                    // Each further array dimension gets its own nested instance.
                    componentType is GenericArrayType || componentType is Class<*> && componentType.isArray ->
                        GenericArrayTypeImpl(componentType)
                    componentType is WildcardType -> WildcardReflectType(componentType)
                    else -> ClassifierReflectType(componentType)
                }
            }
            is Class<*> -> {
                // A Class that is not an array, such as String, is rejected.
                if (type.isArray) {
                    val componentType = type.componentType
                    // Viewed as a plain Type so the generic and wildcard checks can be made
                    val componentJavaType: Type = componentType
                    when {
                        componentType.isPrimitive -> PrimitiveReflectType(componentType)
                        componentJavaType is GenericArrayType || componentType.isArray ->
                            GenericArrayTypeImpl(componentType)
                        componentJavaType is WildcardType -> WildcardReflectType(componentJavaType)
                        else -> ClassifierReflectType(componentType)
                    }
                } else throw IllegalArgumentException(
                    "Not an array type (${type::class.java}): $type"
                )
            }
            else -> throw IllegalArgumentException(
                "Not an array type (${type::class.java}): $type"
            )
        }
    }
}
