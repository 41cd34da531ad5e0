package unnamed

import retrofit2.http.POST as MR1
import retrofit2.http.GET as kO0
import retrofit2.Response as ApiResponse
import retrofit2.http.Path

interface P2pApi {
    @MR1("api/v1/p2p/best-offers")
    suspend fun getBestOffers(): ApiResponse<OffersResponse>

    /**
     * Retrofit URL-encodes the nickname before substituting it into the path segment.
     */
    @kO0("api/v1/profiles/{nickname}")
    suspend fun getProfile(@Path("nickname") nickname: String): ApiResponse<P2pProfileResponse>
}
