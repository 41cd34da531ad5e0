package unnamed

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
