/*
 * Each public call here builds a PayoutApi request, passes it to the shared call helper with a
 * mapping from the response body to a domain value, and gets back a Result2. The check method also
 * turns a failure's business error into a CodeConfirmErrorModel. The fetchRate method only
 * forwards to createTransferApplication, so the rate step and the creation of the transfer
 * application are one request.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/**
 * Transfers between the user's own wallets over [PayoutApi]: the coins that can move with their
 * balances, the transfer itself and the check of the codes it asks for. A call that throws is logged and becomes a failure with no
 * error, as in [CurrencyRepository].
 */
class TransferRepositoryImpl(
    private val link: ValueWithStatus<PayoutApi>,
    private val responseHandler: ResponseHandler,
) : RateService, CheckCodeRepository {

    /**
     * A body whose result is null gives an empty list, not a failure.
     */
    suspend fun getTransferCurrencies(): Result2<List<TransferCurrencyDto>, String> =
        call({ link.value.getTransferCurrencies() }) { it.result.orEmpty() }

    suspend fun createTransferApplication(amount: String, currency: String, fromWalletType: String, toWalletType: String): Result2<TransferDomainModel, String> =
        call({ link.value.createTransferApplication(CreateTransferApplication(amount, currency, fromWalletType, toWalletType)) }) {
            // A body without a result still succeeds, with a null result in the model.
            TransferDomainModel(result = it.result?.toModel())
        }

    /**
     * On failure the business error text becomes the message of a CodeConfirmErrorModel, and the
     * technical exception is kept. On success the data may be null when the body has no result.
     */
    override suspend fun check(codes: List<BatchItem>): Result2<TransferCheckCodeModel?, CodeConfirmErrorModel> =
        when (val result = call({ link.value.checkTransferCode(BatchUploadDto(codes.map { it.toBatchRequestItem() })) }) { it.result?.toModel() }) {
            is Result2.Success -> Result2.Success(result.data)
            is Result2.Failed -> Result2.Failed(CodeConfirmErrorModel(message = result.businessError), result.techException)
        }

    /**
     * The arguments are positional, so their order must follow the parameters of
     * TransferCheckCodeModel.
     */
    private fun TransferCheckCodeResult.toModel() = TransferCheckCodeModel(
        p2pUserWalletTransactionUuid, p2pUserWalletBalance,
        merchantWalletBalance, merchantWalletTransactionUuid,
        userWalletBalance, userWalletTransactionUuid,
        tradeWalletBalance, tradeWalletTransactionUuid,
    )

    override suspend fun fetchRate(amount: String, currency: String, fromWalletType: String, toWalletType: String) =
        createTransferApplication(amount, currency, fromWalletType, toWalletType)

    private suspend fun <T, R> call(request: suspend () -> Response<T>, map: (T) -> R): Result2<R, String> {
        val response = runCatching { request() }.onFailure {
            // The exception is rethrown so that cancelling the coroutine ends it instead of
            // turning into a failed result.
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }.fold(
            onSuccess = {
                if (it.isSuccessful) {
                    // The body may be null here, and the status comes from the HTTP code.
                    ApiResult(it.body(), null, ResponseStatus.fromCode(it.code()))
                } else {
                    // The error body is parsed against the link's status into ErrorBody.
                    ApiResult(null, ApiResult.parseError(it, link.status, ErrorBody::class), ResponseStatus.fromCode(it.code()))
                }
            },
            onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
        )
        // The responseHandler chooses Success or Failed from these three values and maps a parsed
        // error to its message.
        return responseHandler.handle(response.data, response.error, response.responseStatus, map, { error -> error.message })
    }
}
