/*
 * Retrofit service for currency conversion: listing directions, quoting a market conversion,
 * paging order history, creating and calculating limit conversions, and cancelling one or all of
 * them. Every method suspends and returns a Response, so callers read the HTTP status and error
 * body themselves instead of getting an exception for a non-2xx reply.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.GET
import retrofit2.http.DELETE
import retrofit2.http.Query
import retrofit2.Response

interface ConvertApi {
    @POST(value = "v1/user/convert/directions-list")
    suspend fun getDirectionsList(): Response<DirectionsResponse>

    @POST(value = "v1/user/convert/market")
    suspend fun getMarket(@Body body: ConvertRequest): Response<ConvertResponse>

    /**
     * A null argument leaves its query parameter out, and each element of status becomes its own
     * status[] parameter.
     */
    @GET(value = "v2/user/convert/order-list-new")
    suspend fun getOrderList(
        @Query("cursor") cursor: String?,
        @Query("type") type: String?,
        @Query("status[]") status: List<String>?,
        @Query("datetime_from") datetimeFrom: String?,
        @Query("datetime_to") datetimeTo: String?
    ): Response<OrderPageResponse>

    @POST(value = "v2/user/convert/limit")
    suspend fun createLimitConvert(@Body body: ConvertLimitRequest): Response<Unit>

    @DELETE(value = "v2/user/convert/{uuid}")
    suspend fun cancelConvert(@Path(value = "uuid") uuid: String): Response<Unit>

    @POST(value = "v2/user/convert/calc")
    suspend fun calculateConvert(@Body body: CalculateRequest): Response<RecordBody>

    /**
     * The leading slash makes this path resolve from the host root, ignoring any path segment in
     * the base URL, unlike every other endpoint here.
     */
    @DELETE(value = "/v2/user/convert/cancelAll")
    suspend fun cancelAllConverts(): Response<Unit>
}
