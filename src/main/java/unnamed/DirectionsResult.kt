package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The convert directions offered to the user; defaults to null when the key is absent.
 */
@Serializable
@SerialName("com.belvirel.bundle.data.model.DirectionsResult")
data class DirectionsResult(
    @SerialName("directions")
    val directions: List<DirectionDto>? = null,
)
