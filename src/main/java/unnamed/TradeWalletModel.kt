/*
 * Data wrapper that holds a single ValidatorInfo value and nothing else.
 */
package unnamed

data class TradeWalletModel(
    val data: ValidatorInfo,
)
