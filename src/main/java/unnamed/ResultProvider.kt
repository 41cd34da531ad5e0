/*
 * Resolves a request to a result or null; NullResultProvider always returns null.
 */
package unnamed

interface ResultProvider {
    fun resolve(request: ResolveRequest): ResolvedResult?

    object NullResultProvider : ResultProvider {
        override fun resolve(request: ResolveRequest): ResolvedResult? = null
    }

}
