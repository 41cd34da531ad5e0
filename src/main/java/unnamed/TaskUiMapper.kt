package unnamed

/** An award task as the award centre's list shows it: its status becomes an icon and a text. */
object TaskUiMapper {
    fun map(task: TaskModel): TaskUiModel = TaskUiModel(
        awardAmount = task.awardAmount,
        awardCurrency = task.awardCurrency,
        code = task.code,
        description = task.description,
        isDisplayProgress = task.isDisplayProgress,
        isModerationRequired = task.isModerationRequired,
        moderationData = task.moderationData,
        progress = task.progress,
        sort = task.sort,
        state = task.state?.let { TaskStatusUiModel.Factory.fromStatus(it) },
        title = task.title,
        urlToGo = task.urlToGo,
    )
}
