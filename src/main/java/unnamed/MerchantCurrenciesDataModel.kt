/*
 * Holds a merchant's currency items with an optional maximum discount and maximum commission, kept
 * as strings. Equality, hashing and the string form are written by hand over these three values.
 */
package unnamed

class MerchantCurrenciesDataModel(
  val maxDiscount: String?,
  val maxCommission: String?,
  val list: List<MerchantCurrenciesItemModel>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MerchantCurrenciesDataModel) return false

    if (list != other.list) return false
    if (maxDiscount != other.maxDiscount) return false
    if (maxCommission != other.maxCommission) return false

    return true
  }

  /**
   * Hashing starts from list and folds in the two strings with multiplier 31, a null adding 0, so
   * equal objects hash alike.
   */
  override fun hashCode(): Int {
    var result = list.hashCode()
    result = 31 * result + (maxDiscount?.hashCode() ?: 0)
    result = 31 * result + (maxCommission?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "MerchantCurrenciesDataModel(list=" +
        list +
        ", maxDiscount=" +
        maxDiscount +
        ", maxCommission=" +
        maxCommission +
        ")"
}
