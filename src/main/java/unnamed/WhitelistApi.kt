package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.http.FormUrlEncoded as bM0
import retrofit2.http.Field as oF0
import retrofit2.Response as ApiResponse

/**
 * The address and API IP whitelists and the trusted addresses. Adding or removing an entry and
 * switching a whitelist answer with the confirmations asked for (ProfileData); each has its
 * check-code call taking the entered codes.
 */
interface WhitelistApi {

    @MR1("v1/user/whitelist/address/create")
    suspend fun createWhitelistAddress(@JB body: AddWhitelistManagementAddressRequest): ApiResponse<ProfileData>

    @MR1("v1/user/whitelist/ip/create")
    @bM0
    suspend fun addWhitelistIp(@oF0("ip") ip: String): ApiResponse<ProfileData>

    @MR1("v1/user/whitelist/address/check-code")
    suspend fun queryAddressBatch(@JB body: CodeConfirmationRequest): ApiResponse<ItemListData>

    @MR1("v1/user/whitelist/ip/check-code")
    suspend fun queryApiBatch(@JB body: CodeConfirmationRequest): ApiResponse<ItemListData>

    @MR1("v1/user/whitelist/address/delete/check-code")
    suspend fun checkCodeDeleteAddress(@JB body: CodeConfirmationRequest): ApiResponse<ItemListData>

    @MR1("v1/user/whitelist/ip/delete/check-code")
    suspend fun queryAddressList(@JB body: CodeConfirmationRequest): ApiResponse<ItemListData>

    @MR1("v1/user/whitelist/switch/check-code")
    suspend fun queryAllAddresses(@JB body: CodeConfirmationRequest): ApiResponse<ItemListData>

    @MR1("v1/user/trusted-address/delete/check-code")
    suspend fun sendList(@JB body: CodeConfirmationRequest): ApiResponse<ProfileData>

    @MR1("v1/user/whitelist/ip/delete")
    @bM0
    suspend fun deleteWhitelistIp(@oF0("ip") address: String): ApiResponse<ProfileData>

    @MR1("v1/user/trusted-address/delete")
    @bM0
    suspend fun deleteTrustedAddress(@oF0("uuid") id: String): ApiResponse<ProfileData>

    @MR1("v1/user/whitelist/address/list")
    suspend fun listWhitelistAddresses(): ApiResponse<WhitelistAddressList>

    @MR1("v1/user/whitelist/ip/list")
    suspend fun listWhitelistIps(): ApiResponse<WhitelistIpList>

    @MR1("v1/user/trusted-address/list")
    @bM0
    suspend fun lookupTrustedAddress(@oF0("cursor") id: String?): ApiResponse<TrustedAddressInfo>

    @MR1("v1/user/whitelist/switch")
    suspend fun updateUserSettings(@JB body: UserSettingsRequest): ApiResponse<ProfileData>
}
