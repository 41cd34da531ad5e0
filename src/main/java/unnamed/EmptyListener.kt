/*
 * Implements Disposable with an empty dispose, so disposing it has no effect.
 */
package unnamed

class EmptyListener: Disposable {
    override fun dispose() {
    }
}
