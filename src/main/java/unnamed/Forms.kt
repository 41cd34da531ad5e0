/*
 * Serializable holder for one optional payload string, which is null by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Forms(
    val payload: String? = null
)
