package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.Response as ApiResponse

/**
 * The user's merchant projects: list, create, delete (a request answered with the confirmations
 * asked for, then its check-code call), commission, settings and turnover statistics.
 */
interface ApiCallService {

    @POST("v1/merchant/delete/check-code")
    suspend fun submitBatch(@Body body: CodeConfirmationRequest): ApiResponse<ItemListData>

    @POST("v1/merchant/create")
    @FormUrlEncoded
    suspend fun fetchByKey(@Field("name") key: String): ApiResponse<CreateNewMerchantResponse>

    @POST("v1/merchant/delete/create-request")
    @FormUrlEncoded
    suspend fun fetchByCode(@Field("uuid") code: String): ApiResponse<ProfileData>

    @POST("v1/merchant/commission")
    @FormUrlEncoded
    suspend fun fetchText(@Field("uuid") text: String): ApiResponse<MerchantCommissionResponse>

    @POST("v1/merchant/info")
    @FormUrlEncoded
    suspend fun fetchStatus(@Field("uuid") text: String): ApiResponse<MerchantInfoResponse>

    @POST("v1/merchant/statistics")
    suspend fun fetchByDateRange(@Body body: MerchantStatisticsRequest): ApiResponse<MerchantStatisticsResponse>

    @POST("v1/merchant/list")
    suspend fun fetchDefault(): ApiResponse<MerchantsResponse>
}
