/*
 * Callback pair for confirm and cancel outcomes, implemented by listeners.
 */
package unnamed

interface ActionListener {
  fun onConfirm()
  fun onCancel()
}
