package unnamed

import retrofit2.http.Body as JB
import retrofit2.http.POST as MR1
import retrofit2.Response as ApiResponse

/**
 * Sets whether a user may use a merchant feature; answers with no payload.
 */
interface HttpService {

    @MR1("v1/merchant/user/eligibility")
    suspend fun send(@JB body: RequestData2): ApiResponse<Unit>
}
