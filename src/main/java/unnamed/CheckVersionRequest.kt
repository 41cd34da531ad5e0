package unnamed

import kotlinx.serialization.Serializable

/** Body of `v1/check-version`: the app's version name. */
@Serializable
data class CheckVersionRequest(val version: String)
