package unnamed

/** The parts of the transfer form: choosing the wallets, then entering the amount. */
enum class TransferField {
    SELECT_WALLET,
    ENTER_AMOUNT,
}
