/*
 * Three hooks for starting, stopping and disposing an input session.
 */
package unnamed

interface InputSessionCallbacks {
    fun onStart()
    fun onStop()
    fun onDispose()
}
