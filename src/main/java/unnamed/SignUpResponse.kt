/*
 * A serializable sign-up reply whose fields are all nullable and default to null when absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SignUpResponse(val state: Int? = null, val check: Int? = null, val result: SignUpResult? = null)
