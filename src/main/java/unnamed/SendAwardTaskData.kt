package unnamed

/**
 * An answer to an award task: [answerKey] is the task's code, [answerContent] the text the user
 * entered.
 */
data class SendAwardTaskData(
    val answerKey: String,
    val answerContent: String,
)
