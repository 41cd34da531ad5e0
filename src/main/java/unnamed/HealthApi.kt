/*
 * Retrofit endpoints that fetch the health list of backend services and post the app version to
 * check whether an update is available.
 */
package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.Response

internal interface HealthApi {
    @GET("v2/health/service/list")
    suspend fun getServiceList(): Response<ServicesHealthDto>

    @POST("v1/check-version")
    suspend fun checkVersion(@Body body: CheckVersionRequest): Response<AppUpdateCheckResponse>
}
