package unnamed

/**
 * Дата класс для сложных входных данных в [GetNetworksByWalletUuidUseCase]
 *
 * @property [uuid] UUID кошелька
 * @property [walletType] [AccountType] кошелька
 * @property [networkType] Тип сети
 * @property [currency] код валюты
 */
data class GetNetworksByWalletUuidUseCaseData(
    val uuid: String,
    val walletType: AccountType,
    val networkType: OperationType,
    val currency: String?
)
