package unnamed

/** Joins the parts into one string, a null part counting as empty. */
object TextJoiner {
    fun join(vararg parts: String?): String = parts.joinToString(separator = "") { it.orEmpty() }
}
