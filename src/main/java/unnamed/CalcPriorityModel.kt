package unnamed

/**
 * Holds a calculated list of priorities.
 */
data class CalcPriorityModel(
    val priorityList: List<PriorityModel>
)
