package unnamed

import android.util.Base64
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException
import kotlin.reflect.KClass

/**
 * Google Authenticator: [getTwoFactorSetup] asks for the secret to enable it with, and
 * [checkTwoFactorCode] sends the code the user read from the app. A thrown call is logged and
 * becomes FAILED with no data and no error; otherwise a 2xx keeps the body and any other code has
 * its error body parsed, and the status follows the HTTP code. As the enabling's data source,
 * [fetch] gives the secret as the screen reads it and [submit] checks the codes.
 */
class TwoFactorRepository(
    private val apiService: ValueWithStatus<TwoFactorApi>,
    private val responseHandler: ApiResultHandler
) : WalletDataSource3 {

    /** The secret, its QR image (base64, optionally as a data URI) and the confirmations asked for. */
    override suspend fun fetch(): Result2<Google2FaModel, Unit> = when (val result = getTwoFactorSetup()) {
        is Result2.Success -> Result2.Success(
            Google2FaModel(
                confirmation = result.data.result?.confirmation?.map { it.toAuthorization() },
                google2Fa = result.data.result?.google2Fa?.let { dto ->
                    Google2FaInfoModel(
                        secret = dto.secret,
                        image = dto.image?.let { image ->
                            runCatching { Base64.decode(image.substringAfter("base64,"), Base64.DEFAULT) }.getOrNull()
                        }?.let { ByteArrayHolder(it) }
                    )
                }
            )
        )
        is Result2.Failed -> result
    }

    /** [type] is the secret, [body] the authenticator app's code, [headers] the confirmation's codes. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun submit(type: String, body: String, headers: ArrayList<*>?): Result2<BatchUploadDto, CodeErrors> =
        checkTwoFactorCode(Google2FaRequest(code = body, secret = type, confirm = (headers as? List<ConfirmationEntry>).orEmpty()))

    suspend fun getTwoFactorSetup(): Result2<Google2FaResponse, Unit> {
        val result = toApiResult(runCatching { apiService.value.getTwoFactorSetup() }, Unit::class)
        return responseHandler.handle(result.data, result.error, result.responseStatus, { it }, { it })
    }

    suspend fun checkTwoFactorCode(request: Google2FaRequest): Result2<BatchUploadDto, CodeErrors> {
        val result = toApiResult(runCatching { apiService.value.checkTwoFactorCode(request) }, CodeErrors::class)
        return responseHandler.handle(result.data, result.error, result.responseStatus, { it }, { it })
    }

    private inline fun <reified T, E : Any> toApiResult(call: kotlin.Result<Response<T>>, errorType: KClass<E>): ApiResult<T, E> {
        call.exceptionOrNull()?.let {
            if (it is CancellationException) throw it
            ErrorLogger.log(it)
        }
        val response = call.getOrNull() ?: return ApiResult(null, null, ResponseStatus.FAILED)
        val (data, error) = if (response.raw().isSuccessful) {
            response.body() to null
        } else {
            null to ApiResult.parseError(response, apiService.status, errorType)
        }
        return ApiResult(data, error, ResponseStatus.fromCode(response.raw().code))
    }
}
