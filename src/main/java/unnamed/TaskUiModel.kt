/*
 * Describes a task shown as a list item, and every field is optional. composeKey defaults to a
 * fresh ComposeUtils key for each instance, so two models with the same task data are not equal
 * unless the same key is passed.
 */
package unnamed

data class TaskUiModel(
    val awardAmount: String? = null,
    val awardCurrency: String? = null,
    val code: String? = null,
    val description: String? = null,
    val isDisplayProgress: Boolean? = null,
    val isModerationRequired: Boolean? = null,
    val moderationData: ModerationData? = null,
    val progress: ProgressModel? = null,
    val sort: Int? = null,
    val state: TaskStatusUiModel? = null,
    val title: String? = null,
    val urlToGo: UrlToGoModel? = null,
    override val composeKey: String = ComposeUtils.newKey()
) : ListItem
