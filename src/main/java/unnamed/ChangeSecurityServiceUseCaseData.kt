/*
 * Input for changing a security service: active flag, transport and service name.
 */
package unnamed

data class ChangeSecurityServiceUseCaseData(
    val active: Boolean,
    val transport: String,
    val service: String
)
