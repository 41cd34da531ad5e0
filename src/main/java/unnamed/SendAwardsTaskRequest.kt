/*
 * Serializable pair of a non-null award task code, written as award_task_code, and its
 * AwardTaskData.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.belvirel.bundle.data.network.model.awards.SendAwardsTaskRequest")
data class SendAwardsTaskRequest(@SerialName("award_task_code") val awardTaskCode: String, val data: AwardTaskData)
