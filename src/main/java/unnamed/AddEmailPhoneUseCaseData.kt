/*
 * Carries a login, its type and an optional password as one value.
 */
package unnamed

public data class AddEmailPhoneUseCaseData(
    public val login: String,
    public val type: String,
    public val password: String?
)
