/*
 * Two-part key, left integer plus any value.
 */
package unnamed

data class JoinedKey(
    val left: Int,
    val right: Any?,
) {
    /**
     * Hashes an enum right by ordinal and null as 0; left 2 with null gives 62.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + with(right) {
            when (this) {
                null -> 0
                is Enum<*> -> ordinal.hashCode()
                else -> hashCode()
            }
        }
        return result
    }
}
