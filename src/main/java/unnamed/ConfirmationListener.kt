/*
 * Callback pair that reports whether the user confirmed or cancelled.
 */
package unnamed

interface ConfirmationListener {
    fun onConfirm()
    fun onCancel()
}
