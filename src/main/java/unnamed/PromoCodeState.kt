/*
 * Holds the promo code input, the loading flag and the activation result.
 */
package unnamed

internal data class PromoCodeState(
    val promoCode: String = "",
    val isLoading: Boolean = false,
    val promoCodeModel: ActivatePromoCodeModel? = null,
) {
    /**
     * The printed name is "State", not the class name.
     */
    override fun toString(): String =
        "State(promoCode=$promoCode, isLoading=$isLoading, promoCodeModel=$promoCodeModel)"
}
