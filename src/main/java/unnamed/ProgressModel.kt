package unnamed

/**
 * How far an award task has got: [executed] of [goal].
 */
data class ProgressModel(
    val executed: String? = null,
    val goal: String? = null,
    val fromValue: String? = null,
)
