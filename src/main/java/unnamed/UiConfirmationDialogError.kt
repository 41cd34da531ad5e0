/*
 * Carries the request key, message and close flag for a confirmation dialog error.
 */
package unnamed

data class UiConfirmationDialogError(
    val type: RequestKey?,
    val message: String?,
    val close: Boolean,
)
