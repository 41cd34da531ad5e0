/*
 * Serializable wrapper whose result field holds the returned settings payload.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SettingsResponse(
    val result: SettingsDto
)
