package unnamed

/**
 * Each path carries its own version prefix: the service list uses v2 and the version check uses
 * v1.
 */
internal interface HealthApi {
    @ApiGet("v2/health/service/list")
    suspend fun getServiceList(): ApiResponse<ServiceListResponse>

    @ApiPost("v1/check-version")
    suspend fun checkVersion(@ApiBody body: CheckVersionRequest): ApiResponse<AppUpdateCheckResponse>
}
