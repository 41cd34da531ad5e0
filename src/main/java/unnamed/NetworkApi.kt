package unnamed

import retrofit2.http.FormUrlEncoded as ApiEndpoint
import retrofit2.http.POST as MR1
import retrofit2.http.Path as VU1
import retrofit2.http.Field as oF0
import retrofit2.Response as ApiResponse

interface NetworkApi {
    /**
     * networkTypePath fills the path segment, giving v1/merchant/<networkTypePath>/networks.
     */
    @ApiEndpoint
    @MR1("${"v1/merchant"}/{networkTypePath}/networks")
    suspend fun getMerchantNetworks(
        @oF0("uuid") uuid: String,
        @VU1("networkTypePath") networkTypePath: String
    ): ApiResponse<NetworksResponse>

    @ApiEndpoint
    @MR1("${"v1/user/withdrawal"}/networks")
    suspend fun getWithdrawalNetworks(@oF0("currency_code") currencyCode: String): ApiResponse<NetworksResponse>

    @ApiEndpoint
    @MR1("${"v1/user"}/{networkTypePath}/networks")
    suspend fun getUserNetworks(
        @oF0("uuid") uuid: String,
        @VU1("networkTypePath") networkTypePath: String
    ): ApiResponse<NetworksResponse>
}
