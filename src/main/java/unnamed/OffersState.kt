/*
 * Holds an offer list, empty by default, that prints as State(offers=...).
 */
package unnamed

data class OffersState(
    val offers: List<OfferModel> = emptyList()
) {
    override fun toString(): String {
        return "State(offers=$offers)"
    }
}
