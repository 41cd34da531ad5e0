/*
 * Disposable whose dispose does nothing, usable where cleanup is required.
 */
package unnamed

class NoOpCallback2 : Disposable {
    override fun dispose() {
    }
}
