/*
 * Plain data value carrying the convertPairs list and enabledCount together.
 */
package unnamed

data class ConvertPairsModel(
    val convertPairs: ArrayList<Any>,
    val enabledCount: Int
)
