/*
 * Holds an optional link, null by default, and prints as State(link=...).
 */
package unnamed

data class LinkState(
    val link: String? = null
) {
    override fun toString(): String = "State(link=$link)"
}
