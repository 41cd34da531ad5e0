/*
 * Runs payout and withdrawal network calls, each against one endpoint on apiService.value. Each
 * call runs inside runCatching: cancellation is rethrown and any other throwable is logged. The
 * outcome becomes an ApiResult that holds the body only on a successful HTTP status, or otherwise
 * an error body parsed into the method's error class. A thrown call yields FAILED with neither
 * data nor error. resultFactory.handle then turns the data, error and status into a Result2
 * through a success mapper and an error mapper. fetchRemote, required by the cached executor base,
 * delegates to fetchRecord.
 */
package unnamed

import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException

/**
 * The base class is parameterised with Unit as request parameter, UserInfoModel as value and
 * String as error, which is exactly the signature fetchRemote implements below.
 */
internal class WithdrawalRepositoryImpl(
    executor: RequestExecutor,
    private val apiService: ValueWithStatus<PayoutApi>,
    private val mapper: AppUtils,
    private val resultFactory: ApiResultHandler
) : CachedRequestExecutor<Unit, UserInfoModel, String>(executor), PayoutRepository {

    /**
     * Its error side is Unit, so a failed status is parsed against Unit::class and carries no
     * field details.
     */
    override suspend fun requestAddress(address: String, password: String): Result2<RecreateWalletAddressResponse, Unit> {
        // runCatching also catches CancellationException, which is why the failure handler checks
        // for it first.
        val result = runCatching { apiService.value.getWalletAddresses(WalletAddressesRequest(address, password)) }
        result.onFailure {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // FAILED result.
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        // For example, a 422 reply gives null data, an error parsed from the body and the status
        // for 422, while a thrown IOException gives FAILED with both fields null.
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            // Data is kept only on a successful HTTP status; a missing body gives null.
            val successData = if (response.raw().isSuccessful) response.body() else null
            // The parsed class fixes the type of the error side passed on to handle.
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, Unit::class)
            ApiResult(successData, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // Both mappers are identity lambdas, so data and error pass through unchanged.
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it }, { it })
    }

    /**
     * Sends the same request type as requestAddress, but any error body is parsed as Any rather
     * than Unit.
     */
    override suspend fun requestRampLink(address: String, password: String): Result2<RampLinkResponse, Any> {
        val result = runCatching { apiService.value.getRampLink(WalletAddressesRequest(address, password)) }
        result.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val successData = if (response.raw().isSuccessful) response.body() else null
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, Any::class)
            ApiResult(successData, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it }, { it })
    }

    /**
     * Same flow as the calls above, keyed by uuid and network, with errors parsed as Any.
     */
    override suspend fun requestCryptoRamps(uuid: String, network: String): Result2<CryptoRampsResponse, Any> {
        val result = runCatching { apiService.value.getCryptoRamps(CryptoRampsRequest(uuid, network)) }
        result.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val successData = if (response.raw().isSuccessful) response.body() else null
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, Any::class)
            ApiResult(successData, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it }, { it })
    }

    /**
     * Same flow, keyed by order id and ramp name, with errors parsed as Any.
     */
    override suspend fun checkPaymentStatus(orderId: String, ramp: String): Result2<CheckPaymentStatusResponse, Any> {
        val result = runCatching { apiService.value.checkPaymentStatus(CheckPaymentStatusRequest(orderId, ramp)) }
        result.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val successData = if (response.raw().isSuccessful) response.body() else null
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, Any::class)
            ApiResult(successData, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it }, { it })
    }

    override suspend fun createTransaction(useBankAccount: Boolean, bankAccountNumber: String, selectedDate: LocalDate?): Result2<CreateWithdrawResponse, Unit> {
        // With useBankAccount true the type is "account", otherwise "custom".
        val type = if(useBankAccount) "account" else "custom"
        // The number is sent only for the custom type; for example, useBankAccount false with
        // "123" sends "123", while true sends null and the given number is dropped.
        val account_number = if(useBankAccount) null else bankAccountNumber

        val result = runCatching {
            // The date is formatted as yyyy-MM-dd; a null date is sent as null.
            apiService.value.createTransaction(TransactionRequest(type, account_number, selectedDate?.formatDate("yyyy-MM-dd")))
        }
        result.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val successData = if (response.raw().isSuccessful) response.body() else null
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, Unit::class)
            ApiResult(successData, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it }, { it })
    }

    /**
     * Success and error bodies share the CoinFormResponse type, so a failed status is parsed into
     * the same class as a success.
     */
    override suspend fun submitForm(requestBody: CoinFormRequest): Result2<CoinFormResponse, CoinFormResponse> {
        val result = runCatching { apiService.value.submitForm(requestBody) }
        result.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val successData = if (response.raw().isSuccessful) response.body() else null
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, CoinFormResponse::class)
            ApiResult(successData, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it }, { it })
    }

    /**
     * Uploads the given items as one batch; the success side is Unit and the error side becomes
     * CodeConfirmErrorModel.
     */
    override suspend fun fetchList(list: List<BatchItem>): Result2<Unit, CodeConfirmErrorModel> {
        val result = runCatching {
            // Mapping happens inside runCatching, so an exception from toBatchRequestItem is also
            // logged and ends as FAILED; an empty list sends an empty batch.
            val body = BatchUploadDto(items = list.map { it.toBatchRequestItem() })
            apiService.value.uploadBatch(batchUpload = body)
        }
        result.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val successResponse = if (response.raw().isSuccessful) response.body() else null
            // Errors are parsed as CodeErrors here, unlike the other methods, because toRequest
            // converts that type.
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, CodeErrors::class)
            ApiResult(successResponse, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // The code errors become the model the code confirmation screens read.
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it }, ::toRequest)
    }

    /**
     * The Unit parameter is ignored; every call fetches the same record.
     */
    override suspend fun fetchRemote(params: Unit): Result2<UserInfoModel, String> = fetchRecord()

    /**
     * Public, so it can also be called directly without going through the base executor.
     */
    suspend fun fetchRecord(): Result2<UserInfoModel, String> {
        val result = runCatching { apiService.value.getRecord() }
        result.onFailure {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        // The body's result field may be null, in which case the success mapper below yields null
        // rather than a model.
        val apiResponse = if (result.isSuccess) {
            val response = result.getOrThrow()
            val successResponse = if (response.raw().isSuccessful) response.body() else null
            val errorResponse = if (response.raw().isSuccessful) null else ApiResult.parseError(response, apiService.status, Unit::class)
            ApiResult(successResponse, errorResponse, ResponseStatus.fromCode(response.raw().code))
        } else {
            ApiResult(null, null, ResponseStatus.FAILED)
        }
        // The record is mapped to the user's info; a Unit error body carries no message.
        return resultFactory.handle(apiResponse.data, apiResponse.error, apiResponse.responseStatus, { it.result?.toModel() }, { _: Unit -> null as String? })
    }
}

/**
 * The account fields the record carries; the model's other fields keep their defaults.
 */
private fun UserInformationDto.toModel() = UserInfoModel(
    uuid = uuid,
    walletBalanceUsd = walletBalanceUsd,
    defaultLanguage = defaultLanguage,
    notificationLanguage = notificationLanguage,
    email = email,
    hasPassword = hasPassword,
    phone = phone,
    equivalentCurrencyCode = equivalentCurrencyCode,
    equivalentCurrencySymbol = equivalentCurrencySymbol,
    isKycVerified = isKycVerified,
    twoFactor = twoFactor,
    referralCode = referralCode,
    unreadNotificationsCount = unreadNotificationsCount ?: 0,
    timezone = timezone,
    p2pName = p2pName,
    isTravelRuleActive = isTravelRuleActive,
)
