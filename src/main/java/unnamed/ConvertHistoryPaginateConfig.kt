/*
 * Holds the cursor and filters for a paginated history request. Its hand-written value equality
 * makes two configs with the same fields compare and hash alike.
 */
package unnamed

import java.time.LocalDate

class ConvertHistoryPaginateConfig(
    val cursor: String? = null,
    val method: String? = null,
    val status: List<String>? = null,
    val datetimeFrom: LocalDate? = null,
    val datetimeTo: LocalDate? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, not instanceof, so a subclass instance never equals this
        // one.
        if (other == null || this::class.java != other::class.java) return false
        val that = other as ConvertHistoryPaginateConfig

        if (cursor != that.cursor) return false
        if (method != that.method) return false
        if (status != that.status) return false
        if (datetimeFrom != that.datetimeFrom) return false
        return datetimeTo == that.datetimeTo
    }

    override fun hashCode(): Int {
        // Null fields contribute 0; each step multiplies by 31 before adding, so field order
        // affects the hash.
        var result = if (cursor != null) cursor.hashCode() else 0
        result = 31 * result + (if (method != null) method.hashCode() else 0)
        result = 31 * result + (if (status != null) status.hashCode() else 0)
        result = 31 * result + (if (datetimeFrom != null) datetimeFrom.hashCode() else 0)
        result = 31 * result + (if (datetimeTo != null) datetimeTo.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return "ConvertHistoryPaginateConfigModel(cursor=$cursor, method=$method, status=$status, datetimeFrom=$datetimeFrom, datetimeTo=$datetimeTo)"
    }
}
