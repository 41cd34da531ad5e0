package unnamed

import retrofit2.http.Body as ApiBody
import retrofit2.http.GET as ApiGet
import retrofit2.http.POST as ApiPost
import retrofit2.Response as ApiResponse

/**
 * Each path carries its own version prefix: the service list uses v2 and the version check uses
 * v1.
 */
internal interface HealthApi {
    @ApiGet("v2/health/service/list")
    suspend fun getServiceList(): ApiResponse<ServicesHealthDto>

    @ApiPost("v1/check-version")
    suspend fun checkVersion(@ApiBody body: CheckVersionRequest): ApiResponse<AppUpdateCheckResponse>
}
