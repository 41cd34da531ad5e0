package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.http.FormUrlEncoded as bM0
import retrofit2.http.Field as oF0
import retrofit2.Response as ApiResponse

/**
 * The user's merchant projects: list, create, delete (a request answered with the confirmations
 * asked for, then its check-code call), commission, settings and turnover statistics.
 */
interface ApiCallService {

    @MR1("v1/merchant/delete/check-code")
    suspend fun submitBatch(@JB body: CodeConfirmationRequest): ApiResponse<ItemListData>

    @MR1("v1/merchant/create")
    @bM0
    suspend fun fetchByKey(@oF0("name") key: String): ApiResponse<CreateNewMerchantResponse>

    @MR1("v1/merchant/delete/create-request")
    @bM0
    suspend fun fetchByCode(@oF0("uuid") code: String): ApiResponse<ProfileData>

    @MR1("v1/merchant/commission")
    @bM0
    suspend fun fetchText(@oF0("uuid") text: String): ApiResponse<MerchantCommissionResponse>

    @MR1("v1/merchant/info")
    @bM0
    suspend fun fetchStatus(@oF0("uuid") text: String): ApiResponse<MerchantInfoResponse>

    @MR1("v1/merchant/statistics")
    suspend fun fetchByDateRange(@JB body: MerchantStatisticsRequest): ApiResponse<MerchantStatisticsResponse>

    @MR1("v1/merchant/list")
    suspend fun fetchDefault(): ApiResponse<MerchantsResponse>
}
