/*
 * Carries a call's decoded data, decoded error and status, and decodes an error response's body
 * into a given serializable type, logging what it got.
 */
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import retrofit2.Response
import timber.log.Timber

data class ApiResult<T, E>(
    val data: T?,
    val error: E?,
    val responseStatus: ResponseStatus
) {
    companion object {
        @OptIn(InternalSerializationApi::class)
        fun <E : Any> parseError(response: Response<*>, json: StringFormat, errorType: KClass<E>): E? =
            try {
                // A missing error body is thrown so that the catch below turns it into null as
                // well.
                val errorBody = response.errorBody() ?: throw Exception("errorBody is null")
                val body = errorBody.string()
                json.decodeFromString(errorType.serializer(), body).also { decoded ->
                    Timber.tag(Response::class.simpleName.toString())
                    Timber.e("error: $decoded")
                }
            } catch (e: Exception) {
                Timber.tag(Response::class.simpleName.toString())
                Timber.e("parseResponseError: $e")
                // Any failure returns null instead of throwing: a missing or unreadable body, or
                // JSON that does not fit E.
                null
            }
    }
}
