/*
 * Immutable state for a task view; every field has a default, so TaskState() is the empty state.
 */
package unnamed

data class TaskState(
    val taskModel: TaskUiModel? = null,
    val answer: String = "",
    val initialContent: String = "",
    val isLoading: Boolean = false,
    val kycKey: String? = null
) {
    /**
     * Output is labelled State, not TaskState.
     */
    override fun toString(): String =
        "State(taskModel=$taskModel, answer=$answer, initialContent=$initialContent, isLoading=$isLoading, kycKey=$kycKey)"
}
