/*
 * UI effect carrying the configuration for the date selection dialog to show.
 */
package unnamed

data class ShowDateSelectionDialog(
    val config: DialogAction.DateSelection
) : UiEffect
