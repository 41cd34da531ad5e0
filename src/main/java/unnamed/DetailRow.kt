package unnamed

/** One row of an order's details: the label's string resource and the value shown beside it. */
data class DetailRow(val labelResId: Int, val value: String)
