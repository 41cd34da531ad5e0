package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.Header
import retrofit2.http.POST as MR1
import retrofit2.http.Path as VU1
import retrofit2.http.Query as oa2
import retrofit2.Response as ApiResponse

/**
 * Login and registration both send AuthDto. Password recovery's check step reuses
 * CodeConfirmationRequest, the same request type as the login 2fa check.
 */
interface AuthApi {
    @MR1("v2/login")
    suspend fun login(@JB body: AuthDto): ApiResponse<ExtendedAuthConfirmResponse>

    /**
     * Confirms a login with its code; the token of the login step goes as a header, the
     * credentials and the code in the body.
     */
    @MR1("v1/login/confirm")
    suspend fun confirmLogin(@Header("token") token: String, @JB body: AuthDto): ApiResponse<LoginConfirmResponse>

    @MR1("v1/login/2fa-check-code")
    suspend fun checkLogin2fa(@JB confirmations: CodeConfirmationRequest): ApiResponse<UploadResult>

    @MR1("v1/qr-login/approve")
    suspend fun approveQrLogin(@JB request: QrCodeRequest): ApiResponse<Unit>

    /**
     * The login value appears both in the path template and as an argument.
     */
    @MR1("v2/registration/{login}")
    suspend fun completeRegistration(@VU1("login") login: String, @JB body: AuthDto): ApiResponse<SignUpResponse>

    @MR1("v1/registration/check-code")
    suspend fun checkRegistrationCode(@JB confirmations: SignUpCodeConfirmationRequest): ApiResponse<UploadResult>

    /**
     * Takes a single string payload rather than a request object.
     */
    @MR1("v1/confirmation/re-send")
    suspend fun resendConfirmation(@oa2("payload") payload: String): ApiResponse<ResendCodeResponse>

    @MR1("v1/password-recovery/2fa")
    suspend fun requestPasswordRecovery2fa(@JB request: PasswordRecoveryRequest): ApiResponse<ItemQueryResult>

    @MR1("v1/password-recovery/2fa-check-code")
    suspend fun checkPasswordRecovery2fa(@JB request: CodeConfirmationRequest): ApiResponse<BatchResponse>

    @MR1("v1/password-recovery/change-password")
    suspend fun changePassword(@JB request: CredentialsRequest): ApiResponse<CredentialsResult>

    /**
     * Logout takes no arguments.
     */
    @MR1("v1/user/logout")
    suspend fun logout(): ApiResponse<Unit>
}
