/*
 * Navigation event that carries an awards task details screen config. Equality and hash code
 * depend only on that config, and toString prints it as TaskDetail(config=...).
 */
package unnamed

import com.belvirel.corenavigation.Screen

class TaskDetailItem(
    val config: Screen.AwardsTaskDetails
) : AwardsNavigationEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TaskDetailItem) return false

        val taskDetail = other

        if (config != taskDetail.config) return false

        return true
    }

    override fun hashCode(): Int = config.hashCode()

    override fun toString(): String = "TaskDetail(config=$config)"
}
