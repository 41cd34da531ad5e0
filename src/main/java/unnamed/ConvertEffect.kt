package unnamed

/** One-off effects of the convert order details screen. */
sealed interface ConvertEffect
