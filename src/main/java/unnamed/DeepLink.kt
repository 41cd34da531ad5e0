/*
 * Serializable wrapper around an optional deep link string.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DeepLink(@JvmField val value: String?)
