package unnamed

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

/**
 * Sets whether a user may use a merchant feature; answers with no payload.
 */
interface HttpService {

    @POST("v1/merchant/user/eligibility")
    suspend fun send(@Body body: RequestData2): Response<Unit>
}
