package unnamed

/**
 * The accounts whose transaction lists the app reads, each from its own endpoint.
 */
enum class WalletType {
    PERSONAL,
    BUSINESS,
    P2P_TRADE,
    SPOT_TRADE,
}
