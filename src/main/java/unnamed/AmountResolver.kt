/*
 * Lambda-implementable contract that resolves an amount spec and decimals to a Long.
 */
package unnamed

internal fun interface AmountResolver {
    fun resolveAmount(
        amount: AmountSpec,
        sourceDecimals: Long,
        destinationDecimals: Direction,
        decimals: Long
    ): Long
}
