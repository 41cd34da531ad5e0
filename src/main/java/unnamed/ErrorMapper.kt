package unnamed

/**
 * Maps the error body of a promo code activation for the user settings repository.
 */
class ErrorMapper {
    fun map(error: ActivatePromoCodeErrorResponse): ActivatePromoCodeErrorResponse = error
}
