package unnamed

import kotlinx.serialization.Serializable

/**
 * The answer of a passed code check; callers only look at whether it came, never at its fields.
 */
@Serializable
class ItemListData
