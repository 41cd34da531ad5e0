package unnamed

import retrofit2.http.POST as MR1
import retrofit2.Response as ApiResponse

/**
 * The entries of the hub page.
 */
interface HubPageContentApi {

    @MR1("v1/hub/content")
    suspend fun fetchHubPageContent(): ApiResponse<HubPageContentResponse>
}
