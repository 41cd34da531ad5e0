/*
 * Two-outcome callback; because T and E are declared in, it accepts supertypes for both.
 */
package unnamed

interface ResultCallback3<in T, in E> {
    fun onError(error: E)

    fun onResult(result: T)
}
