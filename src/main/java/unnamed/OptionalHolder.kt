package unnamed

import kotlinx.serialization.Serializable

/**
 * A settings answer: the chosen value and the values that may be chosen; either may be missing.
 */
@Serializable
data class OptionalHolder(
    @JvmField
    val value: String? = null,
    @JvmField
    val items: List<String>? = null,
)
