/*
 * Handle to a shown dialog: its root, action callback and dismissal.
 */
package unnamed

interface DialogHandle {
    val root: DialogRoot

    fun setCallback(callback: DialogAction)

    fun dismiss()
}
