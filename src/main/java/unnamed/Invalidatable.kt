/*
 * Contract with a single no-argument invalidate method for implementers to provide.
 */
package unnamed

interface Invalidatable {
    fun invalidate()
}
