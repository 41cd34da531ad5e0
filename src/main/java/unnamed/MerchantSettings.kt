/*
 * Merchant section identified by an id and printed as MerchantSettings(id=...).
 */
package unnamed

data class MerchantSettings(
    val id: String
) : MerchantSection {
    override fun toString(): String {
        return "MerchantSettings(id=$id)"
    }
}
