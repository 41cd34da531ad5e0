package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.http.Path as VU1
import retrofit2.http.GET as kO0
import retrofit2.http.DELETE as lg0
import retrofit2.http.Query as oa2
import retrofit2.Response as ApiResponse

/**
 * v1 and v2 paths coexist, so changing a version prefix changes which route is called.
 */
interface ConvertApi {
    @MR1(value = "v1/user/convert/directions-list")
    suspend fun getDirectionsList(): ApiResponse<DirectionsResponse>

    @MR1(value = "v1/user/convert/market")
    suspend fun getMarket(@JB body: ConvertRequest): ApiResponse<ConvertResponse>

    /**
     * The bracketed key "status[]" is sent as written. Null filter parameters are passed as null.
     */
    @kO0(value = "v2/user/convert/order-list-new")
    suspend fun getOrderList(
        @oa2("cursor") cursor: String?,
        @oa2("type") type: String?,
        @oa2("status[]") status: List<String>?,
        @oa2("datetime_from") datetimeFrom: String?,
        @oa2("datetime_to") datetimeTo: String?
    ): ApiResponse<OrderPageResponse>

    @MR1(value = "v2/user/convert/limit")
    suspend fun createLimitConvert(@JB body: ConvertLimitRequest): ApiResponse<Unit>

    /**
     * uuid fills the {uuid} path segment.
     */
    @lg0(value = "v2/user/convert/{uuid}")
    suspend fun cancelConvert(@VU1(value = "uuid") uuid: String): ApiResponse<Unit>

    @MR1(value = "v2/user/convert/calc")
    suspend fun calculateConvert(@JB body: CalculateRequest): ApiResponse<RecordBody>

    @lg0(value = "/v2/user/convert/cancelAll")
    suspend fun cancelAllConverts(): ApiResponse<Unit>
}
