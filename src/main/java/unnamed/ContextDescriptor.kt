package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * Serial descriptor wrapper for contextual serialization.
 * Delegates most operations to the underlying [original] descriptor while adding a unique serial name.
 *
 * @property original The descriptor being wrapped
 * @property kClass The Kotlin class used for contextual lookup
 */
class ContextDescriptor(
    val original: SerialDescriptor,
    val kClass: KClass<*>,
) : SerialDescriptor {
    /**
     * Unique serial name combining the original descriptor name and Kotlin class simple name.
     */
    @ExperimentalSerializationApi
    override val serialName: String = original.serialName + "<" + kClass.simpleName + ">"

    /**
     * Element queries pass through unchanged, so indices, names and element descriptors match
     * original.
     */
    override fun getElementName(index: Int): String = original.getElementName(index)

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)

    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)

    override val elementsCount: Int get() = original.elementsCount

    override val kind: SerialKind get() = original.kind

    override val annotations: List<Annotation> get() = original.annotations

    /**
     * Always false, even when original is nullable.
     */
    @ExperimentalSerializationApi
    override val isNullable: Boolean get() = false

    @ExperimentalSerializationApi
    override val isInline: Boolean get() = false

    /**
     * Compares descriptors based on original descriptor equality and KClass equality.
     */
    override fun equals(other: Any?): Boolean {
        // Two wrappers are equal only if they wrap equal descriptors for the same class.
        return other is ContextDescriptor && original == other.original && kClass == other.kClass
    }

    /**
     * Combines hash codes using prime multiplication and addition.
     */
    override fun hashCode(): Int {
        // serialName comes from original.serialName, so equal instances hash alike while equal
        // originals share a serial name. Example: original "Date" with kClass Date gives
        // "Date<Date>". A class with no simple name gives "Date<null>".
        return (31 * kClass.hashCode()) + serialName.hashCode()
    }

    /**
     * String representation including KClass name and original descriptor info.
     */
    override fun toString(): String {
        return "ContextDescriptor(kClass: $kClass, original: $original)"
    }
}
