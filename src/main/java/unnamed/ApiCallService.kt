/*
 * Declares suspend POST calls for Retrofit. Each call returns the raw Response rather than only
 * its body, so ApiCallRepository can read the HTTP code itself and, when a call is not successful,
 * parse the error body. The form-encoded calls each send a single field, while submitBatch and
 * fetchByDateRange send a request object as the body.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.Response

/**
 * The user's merchant projects: list, create, delete (a request answered with the confirmations
 * asked for, then its check-code call), commission, settings and turnover statistics.
 */
interface ApiCallService {

    /**
     * ApiCallRepository builds this body from the list it is given, with false as the request's
     * second argument.
     */
    @POST("v1/merchant/delete/check-code")
    suspend fun submitBatch(@Body body: CodeConfirmationRequest): Response<ItemListData>

    @POST("v1/merchant/create")
    @FormUrlEncoded
    suspend fun fetchByKey(@Field("name") key: String): Response<CreateNewMerchantResponse>

    @POST("v1/merchant/delete/create-request")
    @FormUrlEncoded
    suspend fun fetchByCode(@Field("uuid") code: String): Response<ProfileData>

    @POST("v1/merchant/commission")
    @FormUrlEncoded
    suspend fun fetchText(@Field("uuid") text: String): Response<MerchantCommissionResponse>

    @POST("v1/merchant/info")
    @FormUrlEncoded
    suspend fun fetchStatus(@Field("uuid") text: String): Response<MerchantInfoResponse>

    /**
     * The repository builds the request's time limits as two UTC-formatted instants joined by a
     * comma.
     */
    @POST("v1/merchant/statistics")
    suspend fun fetchByDateRange(@Body body: MerchantStatisticsRequest): Response<MerchantStatisticsResponse>

    @POST("v1/merchant/list")
    suspend fun fetchDefault(): Response<MerchantsResponse>
}
