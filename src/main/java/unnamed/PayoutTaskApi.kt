package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.http.FormUrlEncoded as bM0
import retrofit2.http.Field as oF0
import retrofit2.Response as ApiResponse

interface PayoutTaskApi {

    @MR1("v1/merchant/payout-tasks/list")
    suspend fun listTasks(): ApiResponse<PayoutTasksResponse>

    @MR1("v1/merchant/payout-tasks/create")
    suspend fun createTask(@JB body: ModifyPayoutTaskRequest): ApiResponse<ProfileData>

    @MR1("v1/merchant/payout-tasks/update")
    suspend fun updateTask(@JB body: ModifyPayoutTaskRequest): ApiResponse<ProfileData>

    /**
     * confirmSwitch and checkCode share the request and response types.
     */
    @MR1("v1/merchant/payout-tasks/confirm-switch")
    suspend fun confirmSwitch(@JB body: CodeConfirmationRequest): ApiResponse<ItemListData>

    @MR1("v1/merchant/payout-tasks/switch")
    suspend fun switchTask(@JB body: SwitchRequest): ApiResponse<ProfileData>

    @MR1("v1/merchant/payout-tasks/delete")
    @bM0
    suspend fun deleteTask(@oF0("uuid") uuid: String): ApiResponse<OptionalHolder>

    @MR1("v1/merchant/payout-tasks/check-code")
    suspend fun checkCode(@JB body: CodeConfirmationRequest): ApiResponse<ItemListData>
}
