package unnamed

/** How the user receives: crypto to a wallet address, or fiat through an on-ramp. */
enum class TypeOfReceive {
    CRYPTO,
    FIAT,
}
