/*
 * Loading and error flags, both false by default; toString prints "State".
 */
package unnamed

data class LoadState(
    val isLoading: Boolean = false,
    val isError: Boolean = false
) {
    override fun toString(): String = "State(isLoading=$isLoading, isError=$isError)"
}
