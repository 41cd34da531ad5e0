package unnamed

/** A notice under a payment's header: its [text] beside [icon]. */
data class PaymentBanner(
    val text: UiText,
    val icon: BannerIcon,
)
