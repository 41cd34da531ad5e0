package unnamed

/**
 * Navigation key carrying a dialog config; equal configs give equal keys.
 */
data class ConfirmationDialog(
    val config: DialogConfig
) : NavigationKey
