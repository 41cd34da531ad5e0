/*
 * Wraps a ClassDescriptor as a LineTextSource with a null second argument, reporting scope as its
 * handle.
 */
package unnamed

internal class ContextImpl(
    val context: ClassDescriptor,
    baseType: SimpleTypeRefinement,
    private val scope: ClassIdName,
) : LineTextSource(baseType, null), ValueProvider {
    override val handle: ClassIdName
        get() = scope

    override fun toString(): String = "$type: Ctx { $context }"
}
