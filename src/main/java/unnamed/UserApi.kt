/*
 * Retrofit declaration of the user account endpoints. Every call is a suspend function that
 * returns a Response, so non-success HTTP codes come back as values instead of exceptions, and
 * callers must check isSuccessful before reading the body. Paths have no leading slash, so each
 * one resolves against the path of the configured base URL. Methods marked FormUrlEncoded send
 * their @Field values as a form, while the code-check and region calls send a body object through
 * the configured converter.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {

    /**
     * Takes the same CodeConfirmationRequest body as the other check-code calls.
     */
    @POST("v1/user/connect/phone/check-code")
    suspend fun checkPhoneConnectCode(@Body body: CodeConfirmationRequest): Response<Unit>

    /**
     * Sent as form field timezone; the declared body type is nullable.
     */
    @POST("v1/user/set-timezone")
    @FormUrlEncoded
    suspend fun setTimezone(@Field("timezone") timeZone: String): Response<OptionalHolder?>

    /**
     * Sent as POST with no parameters.
     */
    @POST("v1/user/get-timezones")
    suspend fun getTimezones(): Response<AvailableTimeZones>

    @POST("v1/user/change/phone")
    @FormUrlEncoded
    suspend fun changePhone(
        @Field("new_phone") newPhone: String,
        @Field("recaptcha_token") recaptchaToken: String
    ): Response<ContactChangeResponse>

    @POST("v1/user/change-password")
    @FormUrlEncoded
    suspend fun changePassword(
        @Field("new_password") newPassword: String,
        @Field("old_password") oldPassword: String?
    ): Response<ProfileData>

    /**
     * The parameter named languageDao is sent as language_code.
     */
    @POST("v1/user/change-notification-language")
    @FormUrlEncoded
    suspend fun changeNotificationLanguage(@Field("language_code") languageDao: String): Response<Unit>

    /**
     * password may be null, and the form then omits it.
     */
    @POST("v1/user/connect/phone")
    @FormUrlEncoded
    suspend fun connectPhone(
        @Field("phone") phone: String,
        @Field("recaptcha_token") recaptchaToken: String,
        @Field("password") password: String?
    ): Response<ContactChangeResponse>

    @POST("v1/user/delete/create-request")
    @FormUrlEncoded
    suspend fun createDeleteRequest(@Field("password") password: String): Response<ProfileData>

    /**
     * Ends one session by its uuid; finishOtherSessions below takes no argument.
     */
    @POST("v1/user/sessions/finish-session")
    @FormUrlEncoded
    suspend fun finishSession(@Field("uuid") uuid: String): Response<Unit>

    @POST("v1/user/sessions/finish-other-sessions")
    suspend fun finishOtherSessions(): Response<Unit>

    /**
     * Both query values are nullable, and null values are dropped from the URL.
     */
    @GET("v1/user/regions-list")
    suspend fun getRegionsList(@Query("search") search: String?, @Query("cursor") cursor: String?): Response<RegionListResponse>

    @POST("v1/user/connect/email/check-code")
    suspend fun checkEmailConnectCode(@Body body: CodeConfirmationRequest): Response<Unit>

    /**
     * Lives under v1/config instead of v1/user.
     */
    @GET("v1/config/notification-language/list")
    suspend fun getNotificationLanguageList(): Response<OptionalHolder>

    @POST("v1/user/change/email")
    @FormUrlEncoded
    suspend fun changeEmail(@Field("new_email") newEmail: String, @Field("recaptcha_token") recaptchaToken: String): Response<ContactChangeResponse>

    @POST("v1/user/change/email/check-code")
    suspend fun checkEmailChangeCode(@Body body: CodeConfirmationRequest): Response<Unit>

    @POST("v1/user/delete/check-code")
    suspend fun checkDeleteCode(@Body body: CodeConfirmationRequest): Response<ItemListData>

    /**
     * Both parameters are non-null, so every request sends both, an empty search included.
     */
    @GET("v1/config/equivalent-currency/list")
    suspend fun getEquivalentCurrencies(@Query("type") type: String, @Query("search") search: String): Response<EquivalentCurrenciesResponse>

    @POST("v1/user/settings/equivalent-currency/set")
    @FormUrlEncoded
    suspend fun setEquivalentCurrency(@Field("currency_code") code: String): Response<Unit>

    /**
     * The region is sent as a converted SetRegionRequest body, not as a form.
     */
    @POST("v1/user/set-region")
    suspend fun setRegion(@Body body: SetRegionRequest): Response<Unit>

    @POST("v1/user/refresh-device-key")
    suspend fun refreshDeviceKey(@Body request: RefreshDeviceKeyRequest): Response<DeviceKeyResponse>

    /**
     * Unlike the other check-code calls, this one returns an UploadResult body.
     */
    @POST("v1/user/change-password/check-code")
    suspend fun checkChangePasswordCode(@Body body: CodeConfirmationRequest): Response<UploadResult>

    @POST("v1/user/sessions")
    suspend fun getSessions(): Response<ActiveSessionsResponse>

    @POST("v1/user/change/phone/check-code")
    suspend fun checkPhoneChangeCode(@Body body: CodeConfirmationRequest): Response<Unit>

    /**
     * As with connectPhone, a null password is left out of the form.
     */
    @POST("v1/user/connect/email")
    @FormUrlEncoded
    suspend fun connectEmail(
        @Field("email") email: String,
        @Field("recaptcha_token") recaptchaToken: String,
        @Field("password") password: String?
    ): Response<ContactChangeResponse>

    /**
     * The parameter named languageDao is sent as language_code.
     */
    @POST("v1/user/change-default-language")
    @FormUrlEncoded
    suspend fun changeDefaultLanguage(@Field("language_code") languageDao: String): Response<Unit>
}
