package unnamed

import retrofit2.http.Body
import retrofit2.http.POST as Endpoint
import retrofit2.Response as ApiResponse

interface AwardsService {
    @Endpoint("v2/awards/mobile-app/info")
    suspend fun fetchMobileAppInfo(): ApiResponse<AwardsResponse>

    /**
     * Both calls suspend and return their payload wrapped in ApiResponse.
     */
    @Endpoint("v2/awards/moderation")
    suspend fun submitModeration(
        @Body body: SendAwardsTaskRequest
    ): ApiResponse<SendAwardTaskResponse>
}
