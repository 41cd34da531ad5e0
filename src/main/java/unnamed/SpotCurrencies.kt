/*
 * Subscribes to price updates on construction and keeps the resulting flow; pairs holds one pair
 * built from the resolved spot name.
 */
package unnamed

class SpotCurrencies(val api: ApiHolder) {
  val pricesFlow: PriceFlow = api.api.subscribe(CurrencyUpdateListener(this, 0))
  companion object {
    val pairs = setOf(BuiltInNames.current.spotName.resolve().let {
      CurrencyPair(it.shortName(), it.parent.asString())
    })
  }

  /**
   * Equality and hash use only key, so provider never distinguishes instances.
   */
  class CurrencyKey(val key: CurrencyPair, val provider: CurrencyProvider) {
    override fun equals(other: Any?): Boolean {
      if (other !is CurrencyKey) return false
      return key == other.key
    }

    override fun hashCode(): Int {
      return key.hashCode()
    }
  }
}
