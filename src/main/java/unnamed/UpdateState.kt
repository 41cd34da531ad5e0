/*
 * Holds update state that starts as loading, with no update needed and an empty link.
 */
package unnamed

data class UpdateState(
    val loading: Boolean = true,
    val need: Boolean = false,
    val link: String = "",
) {
    override fun toString(): String =
        "State(isLoading=$loading, isUpdateRequired=$need, updateLink=$link)"
}
