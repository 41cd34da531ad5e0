/*
 * Implements Disposable with an onStop that does nothing when called.
 */
package unnamed

class NoOpCallback : Disposable {
    override fun onStop() {
    }
}
