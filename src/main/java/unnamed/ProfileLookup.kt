package unnamed

import kotlinx.serialization.Serializable

/**
 * The error body of a refused password change (NetworkApiImpl.renameItem): [message] the server's text.
 */
@Serializable
data class ProfileLookup(val state: Int? = null, val message: String? = null)
