/*
 * Wraps a reflected Java Type so that annotations can be looked up by key, and makes equality,
 * hashing and the string form depend only on that Type.
 */
package unnamed

import java.lang.reflect.Type

abstract class AnnotatedType : AnnotationHost {
    abstract val type: Type

    /**
     * Returns the first annotation whose id key equals target, or null when none matches.
     */
    override fun findAnnotation(target: ClassIdKey): AnnotationEntry? {
        return annotations.firstOrNull { it.id().key() == target }
    }

    /**
     * Equal to any other AnnotatedType subclass instance with an equal type, whatever the concrete
     * class.
     */
    final override fun equals(other: Any?): Boolean {
        return other is AnnotatedType && type == other.type
    }

    final override fun hashCode(): Int {
        return type.hashCode()
    }

    final override fun toString(): String {
        return javaClass.name + ": " + type
    }
}
