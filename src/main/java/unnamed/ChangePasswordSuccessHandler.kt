package unnamed

import kotlin.jvm.internal.Lambda

/** Maps the change-password response to its CredentialsResult body. */
class ChangePasswordSuccessHandler(arity: Int) : Lambda<CredentialsResult?>(arity), (Any?) -> CredentialsResult? {
    override fun invoke(p1: Any?): CredentialsResult? = p1 as? CredentialsResult
}
