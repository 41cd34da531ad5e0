package unnamed

/** An offer tapped on the offers screen; [value] is the offer's link (its coin's icon address). */
data class OfferLinkClick(val value: String)
