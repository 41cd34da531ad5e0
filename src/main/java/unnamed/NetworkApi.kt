/*
 * Retrofit declarations of three form-encoded POST calls. Each returns a Response wrapping
 * NetworksResponse, so the caller checks the HTTP status.
 */
package unnamed

import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Field
import retrofit2.Response

interface NetworkApi {
    /**
     * The template expands to v1/merchant/{networkTypePath}/networks, and Retrofit fills that
     * segment from networkTypePath. The user call below has the same shape under v1/user.
     */
    @FormUrlEncoded
    @POST("${"v1/merchant"}/{networkTypePath}/networks")
    suspend fun getMerchantNetworks(
        @Field("uuid") uuid: String,
        @Path("networkTypePath") networkTypePath: String
    ): Response<NetworksResponse>

    /**
     * The only form field sent is currency_code, and there is no path segment to fill.
     */
    @FormUrlEncoded
    @POST("${"v1/user/withdrawal"}/networks")
    suspend fun getWithdrawalNetworks(@Field("currency_code") currencyCode: String): Response<NetworksResponse>

    @FormUrlEncoded
    @POST("${"v1/user"}/{networkTypePath}/networks")
    suspend fun getUserNetworks(
        @Field("uuid") uuid: String,
        @Path("networkTypePath") networkTypePath: String
    ): Response<NetworksResponse>
}
