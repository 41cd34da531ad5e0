/*
 * Declares the Retrofit calls for login, login confirmation, two-factor checks, QR login approval,
 * registration, code re-sending, password recovery and logout. Each call is a suspend function
 * returning a Retrofit Response, so HTTP error statuses come back as a response to inspect rather
 * than as a thrown exception.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

interface AuthApi {
    @POST("v2/login")
    suspend fun login(@Body body: AuthDto): Response<ExtendedAuthConfirmResponse>

    /**
     * Confirms a login with its code; the token of the login step goes as a header, the
     * credentials and the code in the body.
     */
    @POST("v1/login/confirm")
    suspend fun confirmLogin(@Header("token") token: String, @Body body: AuthDto): Response<LoginConfirmResponse>

    /**
     * Shares its request type with checkPasswordRecovery2fa but decodes the reply as UploadResult
     * instead of BatchResponse.
     */
    @POST("v1/login/2fa-check-code")
    suspend fun checkLogin2fa(@Body confirmations: CodeConfirmationRequest): Response<UploadResult>

    @POST("v1/qr-login/approve")
    suspend fun approveQrLogin(@Body request: QrCodeRequest): Response<Unit>

    /**
     * Retrofit URL-encodes the login by default before putting it into the path.
     */
    @POST("v2/registration/{login}")
    suspend fun completeRegistration(@Path("login") login: String, @Body body: AuthDto): Response<SignUpResponse>

    @POST("v1/registration/check-code")
    suspend fun checkRegistrationCode(@Body confirmations: SignUpCodeConfirmationRequest): Response<UploadResult>

    /**
     * Sends the payload as a query parameter, with no request body.
     */
    @POST("v1/confirmation/re-send")
    suspend fun resendConfirmation(@Query("payload") payload: String): Response<ResendCodeResponse>

    @POST("v1/password-recovery/2fa")
    suspend fun requestPasswordRecovery2fa(@Body request: PasswordRecoveryRequest): Response<ItemQueryResult>

    @POST("v1/password-recovery/2fa-check-code")
    suspend fun checkPasswordRecovery2fa(@Body request: CodeConfirmationRequest): Response<BatchResponse>

    @POST("v1/password-recovery/change-password")
    suspend fun changePassword(@Body request: CredentialsRequest): Response<CredentialsResult>

    /**
     * The body is Unit, so only the status tells whether logout succeeded.
     */
    @POST("v1/user/logout")
    suspend fun logout(): Response<Unit>
}
