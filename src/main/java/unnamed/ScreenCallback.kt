/*
 * Reports a screen's outcome: a string result on success, or a cancellation.
 */
package unnamed

interface ScreenCallback {
    fun onResult(result: String)
    fun onCancel()
}
