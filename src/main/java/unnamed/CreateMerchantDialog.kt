/*
 * Dialog state that carries the create-merchant action configuration for display.
 */
package unnamed

data class CreateMerchantDialog(
    val config: DialogAction.CreateMerchant,
) : DialogState
