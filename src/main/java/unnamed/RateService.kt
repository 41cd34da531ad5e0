package unnamed

/**
 * Moves [amount] of [currency] from the wallet of [fromWalletType] to the one of [toWalletType]
 * (AccountType values); [FetchRateFunction] runs it.
 */
interface RateService {
    suspend fun fetchRate(amount: String, currency: String, fromWalletType: String, toWalletType: String): Result2<TransferDomainModel, String>
}
