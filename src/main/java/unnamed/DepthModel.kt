/*
 * Order-book depth holding separate lists of ask entries and bid entries.
 */
package unnamed

data class DepthModel(val ask: List<DepthAsksBidsModel>, val bids: List<DepthAsksBidsModel>)
