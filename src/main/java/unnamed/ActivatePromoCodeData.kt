/*
 * Immutable holder for one promo code string; toString prints the code in full.
 */
package unnamed

data class ActivatePromoCodeUseCaseData(val promoCode: String)
{
    override fun toString(): String {
        return "ActivatePromoCodeUseCaseData(promoCode=$promoCode)"
    }
}
