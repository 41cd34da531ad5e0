package unnamed

/**
 * The size QrCode is asked for; QrCode encodes again only when the content or this value changes.
 */
data class QrCodeSize(val value: Int)
