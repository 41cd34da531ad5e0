/*
 * Immutable state holding course sources, the selected source's name and a loader flag; every
 * field defaults to empty.
 */
package unnamed

data class CourseSourceState(
    val uuid: String? = null,
    val courseSourceList: List<CourseSourceUiModel> = emptyList(),
    val selectedSourceName: String? = null,
    val selectLoader: Boolean = false
)
