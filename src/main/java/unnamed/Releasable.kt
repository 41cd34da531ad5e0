/*
 * Declares a contract with a single release method and nothing else.
 */
package unnamed

interface Releasable {
    fun release()
}
