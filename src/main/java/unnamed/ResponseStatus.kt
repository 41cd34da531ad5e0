package unnamed

/**
 * Outcome of one HTTP exchange: SUCCESS for a 2xx code, FAILED for any other code or when no
 * response arrived at all.
 */
enum class ResponseStatus {
    SUCCESS,
    FAILED;

    companion object {
        fun fromCode(code: Int): ResponseStatus = if (code in 200..299) SUCCESS else FAILED
    }
}
