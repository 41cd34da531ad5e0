package unnamed

/**
 * The award task details screen's one-off actions for its navigator: open the task's link, or go
 * back once the answer is sent.
 */
sealed interface AwardsTaskAction {

    data object NavigateBackEffect : AwardsTaskAction
}
