/*
 * Pairs a task status key with the icon and optional text resource used to display it, and
 * Factory.fromStatus maps each TaskStatus to such a model. Equality, hashing and toString are
 * written by hand over all three fields, so two models built from the same status compare equal
 * and hash alike.
 */
package unnamed

import com.belvirel.bundle.R

class TaskStatusUiModel(
    val iconRes: Int,
    val textRes: Int?,
    val key: String
) {

    /**
     * Value equality over exactly the fields hashCode combines, so equal models always produce
     * equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaskStatusUiModel) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (iconRes != other.iconRes) {
            return false
        }
        if (textRes != other.textRes) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 scheme, with a null textRes adding 0; for NEW the result
        // is (key.hashCode() * 31 + iconRes) * 31.
        var result = key.hashCode()
        result = result * 31 + iconRes.hashCode()
        result = result * 31 + (textRes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaskStatusUiModel(key=$key, iconRes=$iconRes, textRes=$textRes)"
    }

    class Factory {
        companion object {
            /**
             * Each listed status gets a clock, alert or check icon; any status not listed falls
             * back to ic_icon with R.string.empty_string.
             */
            fun fromStatus(status: TaskStatus): TaskStatusUiModel {
                return when (status) {
                    // NEW shares the clock icon with the pending states but is the only case with
                    // a null textRes, so callers must handle a missing label.
                    TaskStatus.NEW -> {

                        TaskStatusUiModel(
                            iconRes = R.drawable.ic_clock_filled,
                            textRes = null,
                            key = status.value
                        )
                    }

                    TaskStatus.IN_PROGRESS -> {

                        TaskStatusUiModel(
                            iconRes = R.drawable.ic_clock_filled,
                            textRes = R.string.awards_center_task_in_progress,
                            key = status.value
                        )
                    }

                    TaskStatus.MODERATION -> {

                        TaskStatusUiModel(
                            iconRes = R.drawable.ic_clock_filled,
                            textRes = R.string.awards_center_task_moderation,
                            key = status.value
                        )
                    }

                    // INCORRECT is the only status shown with the alert icon.
                    TaskStatus.INCORRECT -> {

                        TaskStatusUiModel(
                            iconRes = R.drawable.ic_alert_circle,
                            textRes = R.string.awards_center_task_incorrect,
                            key = status.value
                        )
                    }

                    TaskStatus.RECEIVING -> {

                        TaskStatusUiModel(
                            iconRes = R.drawable.ic_clock_filled,
                            textRes = R.string.awards_center_task_receiving,
                            key = status.value
                        )
                    }

                    // RECEIVED is the only status shown with the check icon.
                    TaskStatus.RECEIVED -> {

                        TaskStatusUiModel(
                            iconRes = R.drawable.ic_check_circle,
                            textRes = R.string.awards_center_task_received,
                            key = status.value
                        )
                    }

                    else -> {
                        // The key still carries status.value, so fallback models for different
                        // statuses stay unequal.
                        TaskStatusUiModel(
                            iconRes = R.drawable.ic_icon,
                            textRes = R.string.empty_string,
                            key = status.value
                        )
                    }
                }
            }
        }
    }
}
