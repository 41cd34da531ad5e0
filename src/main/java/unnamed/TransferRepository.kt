package unnamed

/**
 * The user's settings as the use cases read them; [UserSettingsRepositoryImpl] serves it over
 * UserApiService.
 */
interface TransferRepository {
    suspend fun getSettings(): Result2<SettingsModel, Any>

    suspend fun checkTrustedAddress(request: CheckTrustedAddressRequest): Result2<CheckTrustedAddressResponse, Any>
}
