/*
 * Describes a primitive serial type by name and kind alone: it is never nullable or inline,
 * carries no annotations and has zero elements.
 */
package unnamed

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

internal class PrimitiveSerialDescriptor(override val serialName: String, override val kind: PrimitiveKind) :
    SerialDescriptor {
    override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
    override val elementsCount: Int get() = 0

    /**
     * With elementsCount at 0 no name or index is valid, so every element query throws
     * IllegalStateException instead of returning a result.
     */
    override fun getElementIndex(name: String): Int = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun getElementName(index: Int): String = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun getElementAnnotations(index: Int): List<Annotation> = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun getElementDescriptor(index: Int): SerialDescriptor = throw IllegalStateException("Primitive descriptor does not have elements")
    override fun isElementOptional(index: Int): Boolean = throw IllegalStateException("Primitive descriptor does not have elements")

    /**
     * Equality and hashing use both serialName and kind, yet toString prints only the name, so two
     * unequal descriptors can print alike.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is PrimitiveSerialDescriptor && serialName == other.serialName && kind == other.kind)
    override fun hashCode(): Int = serialName.hashCode() + 31 * kind.hashCode()
    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
