/*
 * Declares Retrofit suspend calls that fetch a Google 2FA setup and check a submitted code.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TwoFactorApi {

    /**
     * The request has no body, and callers must inspect the Response because it is returned for
     * error statuses too.
     */
    @POST("v1/user/two_factor/google2fa")
    suspend fun getTwoFactorSetup(): Response<Google2FaResponse>

    /**
     * Sends 2FA code to be verified
     */
    @POST("v1/user/two_factor/google2fa/check-code")
    suspend fun checkTwoFactorCode(@Body body: Google2FaRequest): Response<BatchUploadDto>
}
