/*
 * Base for event handlers that can pass themselves to an optional callback when asked.
 */
package unnamed

abstract class CallbackHolder {
    open var callback: HolderCallback? = null

    fun invokeCallback() {
        val position = callback
        if (position != null) {
            position(this)
        }
    }

    abstract fun handleEvent(canvas: ChartCanvas)
}
