/*
 * Type constructor with no descriptor, parameters or supertypes, and reading source always throws
 * NullPointerException.
 */
package unnamed

internal class IntegerValueType : TypeConstructorInfo {
    override val classDescriptor = null
    override val parameters = emptyList<TypeParameterInfo>()
    override val supertypes = null

    override val source: TypeSource
        get() = throw NullPointerException()

    override fun isInline() = false
    override fun toString() = "IntegerValueType(0)"
}
