package unnamed

import java.time.LocalDate
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * The withdrawal side of the wallet: deposit address and on-ramp link, balance report
 * transaction, coin listing form and code confirmation. [load] and [refresh] give the user's
 * info, from the cache or from the server, and [observe] follows it as the [FetchMode] says.
 */
interface PayoutRepository {
    suspend fun requestAddress(address: String, password: String): Result2<RecreateWalletAddressResponse, Unit>
    suspend fun requestRampLink(address: String, password: String): Result2<RampLinkResponse, Any>
    suspend fun requestCryptoRamps(uuid: String, network: String): Result2<CryptoRampsResponse, Any>
    suspend fun checkPaymentStatus(orderId: String, ramp: String): Result2<CheckPaymentStatusResponse, Any>
    suspend fun createTransaction(useBankAccount: Boolean, bankAccountNumber: String, selectedDate: LocalDate?): Result2<CreateWithdrawResponse, Unit>
    suspend fun submitForm(requestBody: CoinFormRequest): Result2<CoinFormResponse, CoinFormResponse>
    suspend fun fetchList(list: List<BatchItem>): Result2<Unit, CodeConfirmErrorModel>
    suspend fun load(params: Unit): Result2<UserInfoModel, String>
    suspend fun refresh(params: Unit): Result2<UserInfoModel, String>
    fun observe(params: Unit, mode: FetchMode, maxAge: Duration?): Flow<Resource.ResourceState<UserInfoModel, String>>
}
