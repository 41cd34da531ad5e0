/*
 * Serializable wrapper around one optional ticket result, with equality, hashing and text based
 * only on that result.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
class SupportTicketPaginatedDto(val result: SupportTicketResultDto?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportTicketPaginatedDto) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // A null result hashes to 0.
        return result?.hashCode() ?: 0
    }

    override fun toString(): String = "SupportTicketPaginatedDto(result=$result)"
}
