package unnamed

/** The fast auto-convert's request: switch it on or off for the merchant, into one coin. */
data class Tensor(val isEnabled: Boolean, val merchantUuid: String, val currencyCode: String)
