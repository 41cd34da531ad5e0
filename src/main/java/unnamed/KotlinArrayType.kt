/*
 * A type descriptor over an element type, named kotlin.Array.
 */
package unnamed

class KotlinArrayType(elementType: ElementDescriptor) : TypeDescriptor(elementType) {
    override fun name(): String = "kotlin.Array"
}
