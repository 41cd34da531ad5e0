/*
 * A modifier with fixed text and one shared PROTECTED_STATIC instance, named "protected_static"
 * with flag true.
 */
package unnamed

class ProtectedStaticModifier(name: String, flag: Boolean) : ResourceStateBase(name, flag) {
    override fun stringValue(): String = "protected/*protected static*/"

    /**
     * Returns the registry's protectedModifier rather than this instance.
     */
    override fun self(): ResourceStateBase = ModifierRegistry.defaults.protectedModifier

    companion object {
        val PROTECTED_STATIC = ProtectedStaticModifier(
            "protected_static",
            true
        )
    }
}
