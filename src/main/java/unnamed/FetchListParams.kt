package unnamed

/** Whether auto-withdrawal is to be switched on. */
data class FetchListParams(val flag: Boolean)
