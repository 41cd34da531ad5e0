/*
 * Input pairing a currency type with a search string.
 */
package unnamed

data class GetCurrenciesUseCaseData(
  val type: CurrencyType,
  val search: String,
)
