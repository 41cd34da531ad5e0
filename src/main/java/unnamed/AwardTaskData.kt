package unnamed

import kotlinx.serialization.Serializable

/**
 * The data part of SendAwardsTaskRequest: the answer given for the task.
 */
@Serializable
data class AwardTaskData(val code: String? = null)
