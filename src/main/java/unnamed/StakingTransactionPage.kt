/*
 * Holds one page of staking transactions together with its paging details.
 */
package unnamed

data class StakingTransactionPage(
    val items: ArrayList<StakingTransactionModel>,
    val paginate: PaginateModel
){
    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String {
        return "StakingTransactionPaginateModel(items=${items.toString()}, paginate=$paginate)"
    }

}
