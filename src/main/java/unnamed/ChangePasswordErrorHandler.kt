package unnamed

/** Maps the change-password error body, decoded as CredentialsResult, to that body. */
object ChangePasswordErrorHandler : (Any?) -> CredentialsResult? {
    override fun invoke(p1: Any?): CredentialsResult? = p1 as? CredentialsResult
}
