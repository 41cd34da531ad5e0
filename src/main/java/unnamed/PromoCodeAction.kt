/*
 * Actions for a promo code field: a text change carrying the new value, and the activate click.
 */
package unnamed

sealed interface PromoCodeAction {
    data class PromoCodeValueChanged(
        val value: String,
    ) : PromoCodeAction

    data object PromoCodeActivateClicked : PromoCodeAction
}
