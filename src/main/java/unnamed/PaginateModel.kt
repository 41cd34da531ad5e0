/*
 * Holds optional pagination metadata, and every field is null by default.
 */
package unnamed

data class PaginateModel (
    val allPages : Int? = null,
    val count : Int? = null,
    val hasPages : Boolean? = null,
    val nextCursor : String? = null,
    val perPage : Int? = null,
    val previousCursor : String? = null
)
