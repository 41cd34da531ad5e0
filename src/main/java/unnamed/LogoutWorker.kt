/*
 * Runs a fixed logout sequence over the use case's repositories and cache, and notifies the
 * listener last.
 */
package unnamed

class LogoutWorker(
    private val useCase: LogoutUseCaseImpl
) {

    suspend fun invoke() {
        with(useCase) {
            stateRepository.queryDefault()
            flagRepository.setActive(false)
            flagRepository.setEnabled(false)
            codeRepository.requestCode()
            stateRepository.updateFlag(true)
            cache.clear()
            // This call is reached only if every earlier suspend call returns without throwing.
            logoutListener.onLogout()
        }
    }
}
