/*
 * Holds one page of staking transaction items with its pagination data, serialized with the
 * pagination under the key "paginate". Equality and hashing compare both fields by value.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class StakingTransactionItems(
    val items: List<StakingTransactionItem>,
    @SerialName("paginate")
    val paginateDto: PaginateDto
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is StakingTransactionItems) return false
        return this.items == other.items &&
                this.paginateDto == other.paginateDto
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 times the items hash plus the pagination hash.
        return 31 * run {
            items.hashCode()
        } + paginateDto.hashCode()
    }

    override fun toString(): String =
        "StakingTransactionItems(items=$items, paginateDto=$paginateDto)"

}
