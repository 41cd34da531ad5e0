package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KClass

/**
 * Repository over the merchant payout tasks ([PayoutTaskApi]); calls go through [api] and their
 * results through [resultHandler].
 */
class CategoryRepository(
    val api: ValueWithStatus<PayoutTaskApi>,
    val resultHandler: ApiResultHandler,
) {
    /** The account's payout tasks (auto-withdrawal addresses). */
    suspend fun loadTasks(): Result2<List<PayoutTaskModel>, String> {
        val outcome = call { listTasks() }
        return resultHandler.handle(outcome.data, outcome.error, outcome.responseStatus, { response: PayoutTasksResponse ->
            response.result?.items.orEmpty().map {
                PayoutTaskModel(it.uuid, it.merchantWalletUuid, it.networkCode, it.networkStandard, it.networkName, it.currencyCode,
                    it.address, it.periodMinutes, it.minAmount, it.amount, it.isSendNotification, it.isFullWithdrawal)
            }
        }, { it })
    }

    /** Asks to switch auto-withdrawal on or off: the confirmations the server asks for. */
    suspend fun fetchList(flag: Boolean): Result2<List<ConfirmResult>?, String?> {
        val outcome = call { switchTask(SwitchRequest(flag)) }
        return resultHandler.handle(outcome.data, outcome.error, outcome.responseStatus,
            { data: ProfileData -> data.items?.map { it.toAuthorization() } }, { it })
    }

    /** The codes of the switch; the answer comes once they pass. */
    suspend fun submit(types: List<BatchItem>): Result2<ItemListData, CodeErrors> {
        val outcome = call(CodeErrors::class) { confirmSwitch(CodeConfirmationRequest(types.map { it.toBatchRequestItem() })) }
        return resultHandler.handle(outcome.data, outcome.error, outcome.responseStatus, { it }, { it })
    }

    /** Creates ([AddressScreenType.ADD]) or updates a payout task: the confirmations the server asks for. */
    suspend fun fetch(type: AddressScreenType, request: ModifyPayoutTaskRequest): Result2<List<ConfirmResult>?, String?> {
        val outcome = call { if (type == AddressScreenType.ADD) createTask(request) else updateTask(request) }
        return resultHandler.handle(outcome.data, outcome.error, outcome.responseStatus,
            { data: ProfileData -> data.items?.map { it.toAuthorization() } }, { it })
    }

    /** The codes of a created or updated payout task; the task is saved once they pass. */
    suspend fun fetch(types: List<BatchItem>): Result2<ItemListData, CodeErrors> {
        val outcome = call(CodeErrors::class) { checkCode(CodeConfirmationRequest(types.map { it.toBatchRequestItem() })) }
        return resultHandler.handle(outcome.data, outcome.error, outcome.responseStatus, { it }, { it })
    }

    /** Deletes the payout task [uuid]. */
    suspend fun deleteTask(uuid: String): Result2<OptionalHolder, String> {
        val outcome = call { deleteTask(uuid) }
        return resultHandler.handle(outcome.data, outcome.error, outcome.responseStatus, { it }, { it })
    }

    /** One call: its body on a 2xx answer, else the error body's text; FAILED when it never came. */
    private suspend fun <T> call(request: suspend PayoutTaskApi.() -> retrofit2.Response<T>): ApiResult<T, String> =
        call(String::class, request)

    /** One call: its body on a 2xx answer, else the error body as [errorType]; FAILED when it never came. */
    private suspend fun <T, E : Any> call(errorType: KClass<E>, request: suspend PayoutTaskApi.() -> retrofit2.Response<T>): ApiResult<T, E> =
        runCatching { api.value.request() }
            .onFailure { if (it is CancellationException) throw it; Logger.d(it) }
            .fold(
                onSuccess = { response ->
                    if (response.isSuccessful) ApiResult(response.body(), null, ResponseStatus.fromCode(response.code()))
                    else ApiResult(null, ApiResult.parseError(response, api.status, errorType), ResponseStatus.fromCode(response.code()))
                },
                onFailure = { ApiResult(null, null, ResponseStatus.FAILED) },
            )
}
