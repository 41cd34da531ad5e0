package unnamed

/** Asks the server whether the given app version should be updated. */
interface UpdateRepository {
    suspend fun checkAppUpdate(version: String): Result2<AppUpdateCheckModel, Unit>
}
