/*
 * Retrofit interface for the staking endpoints. Every call is a suspending POST that returns a
 * Response wrapper, so non-2xx statuses reach callers inside the Response instead of being thrown.
 * Freeze and unfreeze each have a create-request endpoint and a matching check-code endpoint that
 * takes a code confirmation body.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface StakingApi {

    @POST("v2/staking/info")
    suspend fun getAccountData(): Response<AccountData>

    /**
     * The currency is inserted into the URL path, and Retrofit URL-encodes it by default.
     */
    @POST("v2/staking/wallet-info/{currency}")
    suspend fun getWalletInfo(@Path("currency") currency: String): Response<StakedCoinInfoResponse>

    @POST("v2/staking/freeze/create-request")
    suspend fun createFreezeRequest(@Body requestParams: StakingConfirmRequest): Response<ProfileData>

    @POST("v2/staking/freeze/check-code")
    suspend fun checkFreezeCode(@Body confirmations: CodeConfirmationRequest): Response<ItemData>

    /**
     * Form-encoded: the two UUIDs are sent as the user_wallet_uuid and staking_transaction_uuid
     * fields, unlike the freeze request, which sends a serialized body object.
     */
    @POST("v2/staking/unfreeze/create-request")
    @FormUrlEncoded
    suspend fun createUnfreezeRequest(
        @Field("user_wallet_uuid") uuid: String,
        @Field("staking_transaction_uuid") stakingTransactionUuid: String
    ): Response<ProfileData>

    @POST("v2/staking/unfreeze/check-code")
    suspend fun checkUnfreezeCode(@Body confirmations: CodeConfirmationRequest): Response<ItemListData>

    /**
     * Paging is driven by the cursor form field sent along with the wallet UUID.
     */
    @POST("v2/staking/transactions/list")
    @FormUrlEncoded
    suspend fun getTransactionsList(
        @Field("user_wallet_uuid") uuid: String,
        @Field("cursor") cursor: String
    ): Response<StakingTransactionResponse>

    @POST("v2/staking/claim-rewards-all")
    @FormUrlEncoded
    suspend fun claimAllRewards(@Field("uuid") uuid: String): Response<Unit>

    @POST("v2/staking/claim-rewards-transaction")
    @FormUrlEncoded
    suspend fun claimRewardsTransaction(@Field("uuid") uuid: String): Response<Unit>

    @POST("v2/staking/srs/list")
    @FormUrlEncoded
    suspend fun getSrsList(@Field("currency_code") currencyCode: String): Response<ConfigSrsResponse>
}
