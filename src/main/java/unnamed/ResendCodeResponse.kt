/*
 * Serializable resend-code reply; either field decodes to null when it is absent.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable data class ResendCodeResponse(val result: ResendCodeResult? = null, val state: Int? = null)
