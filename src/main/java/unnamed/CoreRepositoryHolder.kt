package unnamed

/**
 * Keeps the login/session repository that [CoreInteractor] works through.
 */
class CoreRepositoryHolder(val repository: NetworkRepository)
