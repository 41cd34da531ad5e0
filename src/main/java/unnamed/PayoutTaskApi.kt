/*
 * Declares Retrofit suspend endpoints for merchant payout tasks, all POST under
 * v1/merchant/payout-tasks. Each returns a Response, so HTTP error codes reach the caller as a
 * Response to inspect instead of being thrown.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.Response

interface PayoutTaskApi {

    @POST("v1/merchant/payout-tasks/list")
    suspend fun listTasks(): Response<PayoutTasksResponse>

    @POST("v1/merchant/payout-tasks/create")
    suspend fun createTask(@Body body: ModifyPayoutTaskRequest): Response<ProfileData>

    @POST("v1/merchant/payout-tasks/update")
    suspend fun updateTask(@Body body: ModifyPayoutTaskRequest): Response<ProfileData>

    /**
     * confirmSwitch and checkCode take the same CodeConfirmationRequest body and both return
     * ItemListData.
     */
    @POST("v1/merchant/payout-tasks/confirm-switch")
    suspend fun confirmSwitch(@Body body: CodeConfirmationRequest): Response<ItemListData>

    @POST("v1/merchant/payout-tasks/switch")
    suspend fun switchTask(@Body body: SwitchRequest): Response<ProfileData>

    @POST("v1/merchant/payout-tasks/delete")
    @FormUrlEncoded
    suspend fun deleteTask(@Field("uuid") uuid: String): Response<OptionalHolder>

    @POST("v1/merchant/payout-tasks/check-code")
    suspend fun checkCode(@Body body: CodeConfirmationRequest): Response<ItemListData>
}
