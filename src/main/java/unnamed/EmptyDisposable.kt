/*
 * Disposable whose dispose does nothing, so repeated calls have no effect.
 */
package unnamed

class EmptyDisposable : Disposable {
    override fun dispose() {
        // Do nothing
    }
}
