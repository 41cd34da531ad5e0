/*
 * Sessions list (null when unset) and a refresh flag; toString labels it State.
 */
package unnamed

data class SessionsState(
    val sessions: List<ActiveSessionUiModel>? = null,
    val isRefreshing: Boolean = false,
) {
    override fun toString(): String = "State(sessions=$sessions, isRefreshing=$isRefreshing)"
}
