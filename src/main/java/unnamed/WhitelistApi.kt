/*
 * Declares the whitelist and trusted-address endpoints for Retrofit. Each is a suspending POST
 * returning a Response, so a non-2xx status reaches the caller as a value to inspect rather than
 * as an exception. Requests go out either as a JSON body (@Body) or as form fields
 * (@FormUrlEncoded with @Field), never both in one call.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.Response

/**
 * The address and API IP whitelists and the trusted addresses. Adding or removing an entry and
 * switching a whitelist answer with the confirmations asked for (ProfileData); each has its
 * check-code call taking the entered codes.
 */
interface WhitelistApi {

    /**
     * The configured converter sends the request object as the JSON body.
     */
    @POST("v1/user/whitelist/address/create")
    suspend fun createWhitelistAddress(@Body body: AddWhitelistManagementAddressRequest): Response<ProfileData>

    /**
     * Sends the IP as the form field ip.
     */
    @POST("v1/user/whitelist/ip/create")
    @FormUrlEncoded
    suspend fun addWhitelistIp(@Field("ip") ip: String): Response<ProfileData>

    @POST("v1/user/whitelist/address/check-code")
    suspend fun queryAddressBatch(@Body body: CodeConfirmationRequest): Response<ItemListData>

    @POST("v1/user/whitelist/ip/check-code")
    suspend fun queryApiBatch(@Body body: CodeConfirmationRequest): Response<ItemListData>

    @POST("v1/user/whitelist/address/delete/check-code")
    suspend fun checkCodeDeleteAddress(@Body body: CodeConfirmationRequest): Response<ItemListData>

    @POST("v1/user/whitelist/ip/delete/check-code")
    suspend fun queryAddressList(@Body body: CodeConfirmationRequest): Response<ItemListData>

    @POST("v1/user/whitelist/switch/check-code")
    suspend fun queryAllAddresses(@Body body: CodeConfirmationRequest): Response<ItemListData>

    /**
     * The other check-code calls answer ItemListData, but this one answers ProfileData.
     */
    @POST("v1/user/trusted-address/delete/check-code")
    suspend fun sendList(@Body body: CodeConfirmationRequest): Response<ProfileData>

    /**
     * The parameter is named address but goes out as the form field ip.
     */
    @POST("v1/user/whitelist/ip/delete")
    @FormUrlEncoded
    suspend fun deleteWhitelistIp(@Field("ip") address: String): Response<ProfileData>

    /**
     * The id goes out as the form field uuid.
     */
    @POST("v1/user/trusted-address/delete")
    @FormUrlEncoded
    suspend fun deleteTrustedAddress(@Field("uuid") id: String): Response<ProfileData>

    @POST("v1/user/whitelist/address/list")
    suspend fun listWhitelistAddresses(): Response<WhitelistAddressList>

    @POST("v1/user/whitelist/ip/list")
    suspend fun listWhitelistIps(): Response<WhitelistIpList>

    @POST("v1/user/trusted-address/list")
    @FormUrlEncoded
    suspend fun lookupTrustedAddress(@Field("cursor") id: String?): Response<TrustedAddressInfo>

    @POST("v1/user/whitelist/switch")
    suspend fun updateUserSettings(@Body body: UserSettingsRequest): Response<ProfileData>
}
