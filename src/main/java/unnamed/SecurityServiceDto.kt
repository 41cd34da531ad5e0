/*
 * Serializable holder of nullable service and transport lists, with no default values.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class SecurityServiceDto(val services: List<ServiceDto>?, val transports: List<RawPair>?)
