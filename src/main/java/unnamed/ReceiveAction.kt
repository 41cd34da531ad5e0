package unnamed

/**
 * One-off events of the receive screen, which the screen's contract carries out: show the QR
 * code, generate a new address, open KYC, open an on-ramp, pick a wallet.
 */
sealed interface ReceiveAction
