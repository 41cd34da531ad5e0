package unnamed

/** A coin's (or all coins') discount or commission was saved; the parameters screen closes. */
data object DiscountAppliedEffect
