/*
 * Task data in which every field is optional and defaults to null, covering the award, moderation,
 * progress, sort order, state, title and a target URL model.
 */
package unnamed

data class TaskModel(
    val awardAmount: String? = null,
    val awardCurrency: String? = null,
    val code: String? = null,
    val description: String? = null,
    val isDisplayProgress: Boolean? = null,
    val isModerationRequired: Boolean? = null,
    val moderationData: ModerationData? = null,
    val progress: ProgressModel? = null,
    val sort: Int? = null,
    val state: TaskStatus? = null,
    val title: String? = null,
    val urlToGo: UrlToGoModel? = null,
)
