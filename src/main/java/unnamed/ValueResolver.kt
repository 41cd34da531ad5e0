/*
 * Resolves a `KotlinType` from an optional store and reports whether it is enabled.
 */
package unnamed

interface ValueResolver {
    fun resolve(store: TypeStore?): KotlinType?

    fun isEnabled(): Boolean
}
