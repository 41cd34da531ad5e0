package unnamed

/** One-off events of an auto-withdrawal task's details. */
sealed interface ServiceListEffect {
    /** The server removed the task: the details close. */
    data object Deleted : ServiceListEffect
}
