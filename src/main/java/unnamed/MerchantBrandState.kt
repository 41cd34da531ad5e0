/*
 * Holds an optional merchant brand and loading flag, both null by default.
 */
package unnamed

data class MerchantBrandState(
    val merchantBrand: MerchantBrand? = null,
    val isLoading: Boolean? = null
) {
    override fun toString(): String = "State(merchantBrand=$merchantBrand, isLoading=$isLoading)"
}
