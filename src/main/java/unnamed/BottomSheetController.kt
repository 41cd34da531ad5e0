/*
 * Contract for a bottom sheet with a label, name and presenter, which can be dismissed or reset.
 */
package unnamed

interface BottomSheetController {
    val label: String
    val name: String
    val presenter: SheetPresenter

    fun dismiss()
    fun reset()
}
