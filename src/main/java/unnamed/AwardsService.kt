package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface AwardsService {
    @POST("v2/awards/mobile-app/info")
    suspend fun fetchMobileAppInfo(): Response<AwardsResponse>

    /**
     * Both calls suspend and return their payload wrapped in Response.
     */
    @POST("v2/awards/moderation")
    suspend fun submitModeration(
        @Body body: SendAwardsTaskRequest
    ): Response<SendAwardTaskResponse>
}
