package unnamed

import retrofit2.http.POST
import retrofit2.Response

/**
 * The entries of the hub page.
 */
interface HubPageContentApi {

    @POST("v1/hub/content")
    suspend fun fetchHubPageContent(): Response<HubPageContentResponse>
}
