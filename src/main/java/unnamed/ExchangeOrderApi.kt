package unnamed

interface ExchangeOrderApi {
    /**
     * The id fills the {id} path segment of the request.
     */
    @HttpGet("v1/exchange/order/{id}")
    suspend fun getExchangeOrder(@PathParam("id") id: String): ApiResponse<CancelOrderResult>
}
