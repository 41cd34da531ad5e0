package unnamed

/** A currency as the app shows it: its code. */
data class DetailValue(
    val code: String,
)
