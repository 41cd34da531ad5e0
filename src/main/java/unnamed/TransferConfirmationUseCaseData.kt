package unnamed

/**
 * Used to pass data to UseCase for transfer confirmation.
 */
data class TransferConfirmationUseCaseData(
    val amount: String,
    val currency: String,
    val fromWalletType: String,
    val toWalletType: String,
)
