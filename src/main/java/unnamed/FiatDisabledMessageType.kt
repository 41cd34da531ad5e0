package unnamed

/** Why receiving fiat is unavailable: KYC not passed, or not offered for the wallet and network. */
enum class FiatDisabledMessageType {
    NO_KYC,
    NOT_AVAILABLE,
}
