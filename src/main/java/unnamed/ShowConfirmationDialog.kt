/*
 * Email check effect that carries the configuration of the confirmation dialog to show.
 */
package unnamed

data class ShowConfirmationDialog(
    val config: DialogAction.Confirmation,
) : EmailCheckEffect
