package unnamed

/** Whether there is more than one option to choose from. */
fun hasChoice(options: List<*>?): Boolean = (options?.size ?: 0) > 1
