/*
 * Pairs a WhitelistModel with a string composeKey; the data class compares instances by both
 * values.
 */
package unnamed

data class ApiWhitelistItem(
    val model: WhitelistModel,
    val composeKey: String
)
