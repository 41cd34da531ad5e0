/*
 * Retrofit endpoint declarations for travel rule data. Each suspend call returns the raw Response,
 * so callers check the status and body themselves.
 */
package unnamed

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TravelRuleApi {

    @GET("/v2/travel-rule/user/info")
    suspend fun getUserInfo(): Response<TravelRuleUserInfoResponse>

    @GET("/v2/travel-rule/vasp/list")
    suspend fun searchVasps(
        @Query("page") page: String?,
        @Query("search") search: String?
    ): Response<VASPResponse>

    @GET("/v2/travel-rule/transaction/status")
    suspend fun getTransactionStatus(
        @Query("travel_rule_transaction_id") transactionId: String
    ): Response<TravelRuleStatusResponse>

    /**
     * Sends the request object as the POST body through the configured converter.
     */
    @POST("v2/travel-rule/transaction/counterparty/info")
    suspend fun getCounterpartyInfo(
        @Body counterPartyInfoRequest: TravelRuleCounterPartyInfoRequest
    ): Response<TravelRuleStatusResponse>

}
