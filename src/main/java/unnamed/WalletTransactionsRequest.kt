/*
 * Holds the optional filters of a wallet transactions query, each defaulting to null, with
 * equality and hashing written out by hand.
 */
package unnamed

import java.time.LocalDate

class WalletTransactionsRequest constructor(
    val cursor: String? = null,
    val uuid: String? = null,
    val search: String? = null,
    val type: List<String>? = null,
    val userWallet: String? = null,
    val currency: String? = null,
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletTransactionsRequest) return false

        // All eight fields take part, so requests that differ only in cursor are not equal, and
        // null matches only null.
        if (cursor != other.cursor) return false
        if (uuid != other.uuid) return false
        if (search != other.search) return false
        if (type != other.type) return false
        if (userWallet != other.userWallet) return false
        if (currency != other.currency) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same eight fields in the same order, with null counting as 0, so equal requests
        // get equal hashes; if every field is null, the hash is 0.
        var result = cursor?.hashCode() ?: 0
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (search?.hashCode() ?: 0)
        // type adds its list hash, so lists with the same elements in the same order match.
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (userWallet?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads WalletTransactionsRequestModel, not the class name.
        return "WalletTransactionsRequestModel(cursor=$cursor, uuid=$uuid, search=$search, type=$type, userWallet=$userWallet, currency=$currency, startDate=$startDate, endDate=$endDate)"
    }
}
