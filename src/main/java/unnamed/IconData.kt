/*
 * Holds an optional uri and content string, both null by default.
 */
package unnamed

data class IconData(
    val uri: String? = null,
    val content: String? = null
)
