package unnamed

/**
 * The login/session repository, reached through its holder.
 */
class CoreInteractor(val holder: CoreRepositoryHolder) {
    val repository: NetworkRepository get() = holder.repository
}
