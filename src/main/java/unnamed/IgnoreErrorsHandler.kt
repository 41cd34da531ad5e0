/*
 * Error handler that reports no throwable as handled, whatever its type.
 */
package unnamed

class IgnoreErrorsHandler(
    parent: JobParent
): ErrorHandlerBase(parent) {
    override fun handles(e: Throwable): Boolean = false
}
