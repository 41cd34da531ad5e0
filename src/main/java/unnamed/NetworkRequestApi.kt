/*
 * Suspending HTTP-style calls: with a body and an auth key, signed, or unsigned with an API key.
 * Each returns an untyped result.
 */
package unnamed

interface NetworkRequestApi {

    suspend fun requestWithBody(
        url: String,
        authKey: String,
        body: String,
    ): Any?

    suspend fun requestSigned(
        url: String,
        authKey: String,
    ): Any?


    suspend fun requestUnsigned(
        url: String,
        apiKey: String,
    ): Any?

}
