/*
 * Retrofit endpoints that fetch the best P2P offers and a profile by nickname, each returning a
 * raw Response for callers to check.
 */
package unnamed

import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.Response
import retrofit2.http.Path

interface P2pApi {
    @POST("api/v1/p2p/best-offers")
    suspend fun getBestOffers(): Response<OffersResponse>

    @GET("api/v1/profiles/{nickname}")
    suspend fun getProfile(@Path("nickname") nickname: String): Response<P2pProfileResponse>
}
